/*
 * Add and Empty are single instances without data, while Detail and Edit each carry a password id
 * and compare by it. Every variant defines equals, hashCode and toString, so values compare and
 * print by content.
 */
package app.ui;

/**
 * What the password pane shows: add, detail, edit or nothing.
 */
interface PasswordAction {
    final class Add implements PasswordAction {
        /**
         * The private constructor keeps this the only instance; equals still accepts any Add
         * rather than relying on identity.
         */
        public static final Add INSTANCE = new Add();

        private Add() {
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || other instanceof Add;
        }

        @Override
        public final int hashCode() {
            // A fixed constant, consistent with equals because all Add values are equal.
            return 1647252599;
        }

        @Override
        public String toString() {
            return "Add";
        }
    }

    final class Detail implements PasswordAction {
        private final long passwordId;

        public Detail(long passwordId) {
            this.passwordId = passwordId;
        }

        public final long getPasswordId() {
            return this.passwordId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Detail)) {
                return false;
            } else {
                Detail detail = (Detail)other;
                // Compares the class and the id: Detail(5) equals Detail(5) but not Edit(5), even
                // though both hash to 5.
                return this.passwordId == detail.passwordId;
            }
        }

        @Override
        public final int hashCode() {
            // Long.hashCode folds the upper 32 bits into the lower: id 5 gives 5, and id -1 gives
            // 0 because both halves are all ones.
            return Long.hashCode(this.passwordId);
        }

        @Override
        public String toString() {
            return "Detail(passwordId=" + this.passwordId + ")";
        }
    }

    final class Edit implements PasswordAction {
        private final long passwordId;

        public Edit(long passwordId) {
            this.passwordId = passwordId;
        }

        public final long getPasswordId() {
            return this.passwordId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Edit)) {
                return false;
            } else {
                Edit edit = (Edit)other;
                // Same rule as Detail: equal only to another Edit with the same passwordId.
                return this.passwordId == edit.passwordId;
            }
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.passwordId);
        }

        @Override
        public String toString() {
            return "Edit(passwordId=" + this.passwordId + ")";
        }
    }

    final class Empty implements PasswordAction {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || other instanceof Empty;
        }

        @Override
        public final int hashCode() {
            // A fixed constant as for Add; Empty has no state, so all values hash alike.
            return -1829207133;
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }
}
