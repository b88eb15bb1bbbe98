// Stand-in for NeoForge's ConfigurationScreen: the generated screen for a mod's configs; there is no GUI here.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public class ConfigurationScreen {
    public ConfigurationScreen(ModContainer container) {
    }
}
