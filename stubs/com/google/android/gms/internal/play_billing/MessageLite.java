// Stand-in for protobuf-lite's GeneratedMessageLite, the base of the Play Billing library's logging messages.
package com.google.android.gms.internal.play_billing;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

/** Messages hold public fields; a builder copies a shared message before it writes to it. */
public abstract class MessageLite implements Cloneable {

    public MessageLite copy() {
        try {
            return (MessageLite) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The message's fields as text: the stand-in's wire form. */
    public byte[] toByteArray() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                out.append(field.getName()).append('=').append(field.get(this)).append(';');
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.append('}').toString();
    }
}
