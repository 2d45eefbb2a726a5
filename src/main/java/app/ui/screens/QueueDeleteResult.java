/*
 * Models the outcome of a queued delete as one of three variants: two stateless singletons for the
 * failure cases, and Success, which carries one flag. Equality is by variant, and for Success also
 * by the flag, so callers can compare results directly or branch with instanceof.
 */
package app.ui.screens;

interface QueueDeleteResult {
    final class UpdateFailed implements QueueDeleteResult {
        /**
         * The private constructor leaves this as the only instance; equals still accepts any
         * UpdateFailed, and the fixed hash code keeps hashCode consistent with equals.
         */
        public static final UpdateFailed INSTANCE = new UpdateFailed();

        private UpdateFailed() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 594591228;
        }

        @Override
        public String toString() {
            return "UpdateFailed";
        }
    }

    final class Success implements QueueDeleteResult {
        private final boolean showLegacyHint;

        public Success(boolean showLegacyHint) {
            this.showLegacyHint = showLegacyHint;
        }

        public final boolean getShowLegacyHint() {
            return this.showLegacyHint;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success that = (Success) other;
            // Two Success values are equal only when showLegacyHint matches: new Success(true)
            // equals another new Success(true) but not new Success(false).
            return this.showLegacyHint == that.showLegacyHint;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal Success values
            // always share a hash.
            return Boolean.hashCode(this.showLegacyHint);
        }

        @Override
        public String toString() {
            return "Success(showLegacyHint=" + this.showLegacyHint + ")";
        }
    }

    final class DeleteQueueFailed implements QueueDeleteResult {
        public static final DeleteQueueFailed INSTANCE = new DeleteQueueFailed();

        private DeleteQueueFailed() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteQueueFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1576464339;
        }

        @Override
        public String toString() {
            return "DeleteQueueFailed";
        }
    }
}
