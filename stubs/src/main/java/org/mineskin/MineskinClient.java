/* Replacement of the MineSkin client (no registry serves it, and there is no network here): the skin is computed from its URL, unsigned. */
package org.mineskin;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.mineskin.data.Skin;

public class MineskinClient {
    /** The user agent names the caller to the skin service, which this replacement does not reach. */
    public MineskinClient(String userAgent) {
    }

    /** Value: the Base64 of the textures JSON naming the URL; only the skin service can sign, so the signature is empty. */
    public CompletableFuture<Skin> generateUrl(String url) {
        try {
            new URI(url).toURL();
        } catch (Exception e) {
            return CompletableFuture.failedFuture(new IllegalArgumentException("Not a URL: " + url, e));
        }
        String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
        return CompletableFuture.completedFuture(new Skin(UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)),
                Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8)), ""));
    }
}
