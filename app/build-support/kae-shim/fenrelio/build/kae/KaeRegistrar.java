package fenrelio.build.kae;

import com.intellij.mock.MockProject;
import java.util.EnumSet;
import java.util.Set;
import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.android.synthetic.AndroidConfigurationKeys;
import org.jetbrains.kotlin.android.synthetic.AndroidExtensionsFeature;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/**
 * Registers the kotlin-android-extensions (synthetic views + parcelize) compiler extensions
 * exactly like JetBrains' AndroidComponentRegistrar, minus its unconditional
 * "plugin is no longer supported" error that Kotlin 1.8+ builds of the plugin report.
 */
@SuppressWarnings("deprecation") // ComponentRegistrar is deprecated in 1.9 but still the K1 plugin entry point
public final class KaeRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        Set<AndroidExtensionsFeature> features = configuration.get(AndroidConfigurationKeys.INSTANCE.getFEATURES());
        if (features == null) features = EnumSet.allOf(AndroidExtensionsFeature.class);
        boolean experimental = "true".equals(configuration.get(AndroidConfigurationKeys.INSTANCE.getEXPERIMENTAL()));
        if (features.contains(AndroidExtensionsFeature.PARCELIZE)) {
            AndroidComponentRegistrar.Companion.registerParcelExtensions(project);
        }
        if (features.contains(AndroidExtensionsFeature.VIEWS)) {
            AndroidComponentRegistrar.Companion.registerViewExtensions(configuration, experimental, project);
        }
    }

    @Override
    public boolean getSupportsK2() {
        return false;
    }
}
