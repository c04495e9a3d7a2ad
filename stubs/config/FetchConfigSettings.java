// Stand-in for the fetch settings of the remote-config client library.
package config;

public final class FetchConfigSettings
{
    private final boolean developerMode;

    private FetchConfigSettings(boolean developerMode)
    {
        this.developerMode = developerMode;
    }

    public static final class FetchConfigSettingsBuilder
    {
        private boolean developerMode;

        public FetchConfigSettingsBuilder b(boolean developerMode)
        {
            this.developerMode = developerMode;
            return this;
        }

        public FetchConfigSettings a()
        {
            return new FetchConfigSettings(developerMode);
        }
    }
}
