package com.seldefen.reader.mine;

import com.seldefen.reader.Phone;

import java.util.function.BooleanSupplier;

/** Server answers arrive in real time: lets phone time pass (at most 10 s) until {@code done} holds. */
final class Wait {
    private Wait() {
    }

    static void until(Phone phone, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            phone.pass(0.1);
        }
    }
}
