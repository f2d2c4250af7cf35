// Stand-in for Forge's mod loading: constructs the @Mod class and posts the start-up events.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public final Map<ResourceKey<?>, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();

    public ModLoader(Function<FMLJavaModLoadingContext, ?> modConstructor) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modConstructor.apply(context);
        IEventBus bus = context.getModEventBus();
        // Posts a RegisterEvent for only these four registries, in this order, unlike Forge, which
        // posts one for every registry.
        for (ResourceKey<?> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.f_279569_)) {
            registries.put(key, bus.post(new RegisterEvent(key)).entries);
        }
        bus.post(new FMLCommonSetupEvent());
    }
}
