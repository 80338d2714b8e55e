// Stand-in for Forge's RegistryObject: the entry, present once its registry event has run.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
    final ResourceLocation id;
    T value;
    RegistryObject(ResourceLocation id) { this.id = id; }
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
