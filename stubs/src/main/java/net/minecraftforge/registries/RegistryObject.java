// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;

public class RegistryObject<T> implements java.util.function.Supplier<T> {
    private T value;

    @Override public T get() { return Objects.requireNonNull(value, "Registry Object not present"); }
    T bind(T value) { return this.value = value; }
}
