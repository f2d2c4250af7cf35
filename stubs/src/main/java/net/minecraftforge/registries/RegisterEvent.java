// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
    private final ResourceKey<?> registryKey;
    public final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceKey<?> registryKey) { this.registryKey = registryKey; }

    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id, Supplier<T> value) {
        if (registryKey.equals(this.registryKey)) entries.put(id, value.get());
    }
}
