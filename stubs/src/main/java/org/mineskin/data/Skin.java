/* Replacement of the MineSkin client (no registry serves it, and there is no network here): the skin is computed from its URL, unsigned. */
package org.mineskin.data;

import java.util.UUID;

public class Skin {
    public final Data data;

    public Skin(UUID uuid, String value, String signature) {
        data = new Data(uuid, new Texture(value, signature));
    }

    public static class Data {
        public final UUID uuid;
        public final Texture texture;

        Data(UUID uuid, Texture texture) {
            this.uuid = uuid;
            this.texture = texture;
        }
    }

    public static class Texture {
        public final String value;
        public final String signature;

        Texture(String value, String signature) {
            this.value = value;
            this.signature = signature;
        }
    }
}
