package raltatix.ru.monica;

/**
 * Build constants.
 */
public final class BuildConfig {
    /**
     * The device identifier this build sends with every login.
     */
    public static final String BW_DEVICE_IDENTIFIER = "6f1c2a57-3d84-4b9e-a0f2-8c5d71e94b36";

    private BuildConfig() {
    }
}
