// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;

public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    private T value;

    @Override public T get() { return Objects.requireNonNull(value, "Trying to access an unbound value"); }
    T bind(T value) { return this.value = value; }
}
