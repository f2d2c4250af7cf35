// Stand-in for NeoForge's mod loading: constructs the @Mod class and posts the start-up events.
package net.neoforged.fml;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public final Map<ResourceKey<?>, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();

    public ModLoader(Function<IEventBus, ?> modConstructor) {
        IEventBus modBus = BusBuilder.builder().build();
        modConstructor.apply(modBus);
        // Only these four registries get a RegisterEvent, unlike NeoForge, which posts one for
        // every registry.
        for (ResourceKey<?> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            registries.put(key, modBus.post(new RegisterEvent(key)).entries);
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
    }
}
