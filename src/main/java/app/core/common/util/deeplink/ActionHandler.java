/*
 * Routes deep-link URLs through one replaceable resolver held in a static volatile field. A shared
 * LinkResolver instance rewrites raw links with cleanUrl, then asks the installed resolver whether
 * it can open them, turns them into a Uri, or launches them from a Context. A resolver must be
 * installed through install or setResolver before any check, conversion or navigation, or those
 * calls throw UninitializedPropertyAccessException. The static navigate and canHandle entry points
 * only delegate to the shared instance.
 */
package app.core.common.util.deeplink;

import android.content.Context;
import android.net.Uri;

import common.core.base.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.core.common.navigation.router.AdSettings2;

public final class ActionHandler {
    /**
     * Holds the resolver that every LinkResolver lookup reads; it is null until installed, and
     * volatile so a resolver set on one thread is seen by reads on other threads.
     */
    public static volatile AdSettings2 debugEnabled;

    public static final LinkResolver currentView;

    public static final class LinkResolver {
        public LinkResolver() {
        }

        // Rewrites the link only when it is not blank and not already in the expected form
        public final String cleanUrl(String rawUrl) {
            if (StringsKt.isBlank(rawUrl) || StringsKt.contains(rawUrl, StringDecoder.decode(""), false)) {
                return rawUrl;
            }
            // Each branch below applies at most one substitution and returns at once, so the first
            // matching pattern wins; the final replace runs when none match and leaves the text
            // unchanged if its pattern is absent.
            String cleaned = rawUrl;
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            if (StringsKt.contains(cleaned, StringDecoder.decode(""), false)) {
                return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
            }
            return StringsKt.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false);
        }

        /**
         * The lock only serializes install calls on this instance; readers go through the volatile
         * field without locking.
         */
        public final synchronized void install(AdSettings2 resolver) {
            ActionHandler.setResolver(resolver);
        }

        public final boolean isValidUrl(String url) {
            AdSettings2 resolver = ActionHandler.getResolver();
            if (resolver == null) {
                // A missing resolver is reported as an uninitialized property; the throw null
                // after it is never reached and only satisfies Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // The resolver judges the cleaned URL, not the raw one, so the rewrites in cleanUrl
            // decide what counts as openable.
            return resolver.canOpen(cleanUrl(url));
        }

        public final String toPathWithQuery(String rawUrl) {
            if (!isValidUrl(rawUrl)) {
                return rawUrl;
            }
            Uri uri = Uri.parse(rawUrl);
            String built = uri.getPath();
            String query = uri.getQuery();
            if (query == null || query.length() == 0) {
                return built;
            }
            return built + "?" + uri.getQuery();
        }

        public final Uri resolveUri(String rawUrl) {
            AdSettings2 resolver = ActionHandler.getResolver();
            if (resolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // Unlike isValidUrl and navigate, this passes the raw URL on without cleaning it.
            return resolver.resolveUri(rawUrl);
        }

        public final void navigate(String url, Context context, String extra) {
            AdSettings2 resolver = ActionHandler.getResolver();
            if (resolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            resolver.launch(context, cleanUrl(url), -1, extra, false);
        }

        public static void navigate$default(LinkResolver linkResolver, String url, Context context, String extra, int mask, Object unused) {
            // Bit value 4 marks the third argument, extra, as omitted, so it defaults to null.
            if ((mask & 4) != 0) {
                extra = null;
            }
            linkResolver.navigate(url, context, extra);
        }

        public LinkResolver(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void setResolver(AdSettings2 resolver) {
        debugEnabled = resolver;
    }

    public static final AdSettings2 getResolver() {
        return debugEnabled;
    }

    public static final void navigate(String url, Context context, String extra) {
        currentView.navigate(url, context, extra);
    }

    public static final boolean canHandle(String url) {
        return currentView.isValidUrl(url);
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Single shared instance behind the static navigate and canHandle methods.
        currentView = new LinkResolver(null);
    }
}
