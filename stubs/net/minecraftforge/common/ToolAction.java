// Stand-in for Forge's ToolAction.
package net.minecraftforge.common;

public final class ToolAction { }
