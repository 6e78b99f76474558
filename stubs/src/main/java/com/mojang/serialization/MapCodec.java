// Stand-in for DataFixerUpper's MapCodec: here it only keeps the factory that rebuilds a value from its settings.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<?, A> factory;

    private MapCodec(Function<?, A> factory) {
        this.factory = factory;
    }

    public static <S, A> MapCodec<A> of(Function<S, A> factory) {
        return new MapCodec<>(factory);
    }
}
