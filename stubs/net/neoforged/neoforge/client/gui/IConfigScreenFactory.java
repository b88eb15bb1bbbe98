// Stand-in for NeoForge's IConfigScreenFactory: makes a mod's config screen for the mod list.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    /**
     * NeoForge's also takes the mod list screen as parent.
     */
    ConfigurationScreen createScreen(ModContainer container);
}
