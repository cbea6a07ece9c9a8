/*
 * Holds process-wide flags that are fixed once in the static initializer. Only the development
 * flag depends on the environment; it is read from the io.ktor.development system property.
 */
package app.attribute;

public final class KtorFlags {

    public static final KtorFlags instance = new KtorFlags();
    private static final boolean development;
    private static final boolean enabledByDefault;
    private static final boolean releaseDefault;
    private static final boolean testDefault;

    public final boolean getTestDefault() {
        return testDefault;
    }

    public final boolean getDevelopment() {
        return development;
    }

    static  {
        String property;
        testDefault = false;
        releaseDefault = true;
        property = System.getProperty("io.ktor.development");
        // A missing property gives false. Any value other than a case-insensitive "true" also
        // gives false, because Boolean.parseBoolean accepts only that.
        boolean enabled = property != null && Boolean.parseBoolean(property);
        development = enabled;
        enabledByDefault = true;
    }

    private KtorFlags() {
    }
}
