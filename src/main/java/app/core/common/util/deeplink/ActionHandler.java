package app.core.common.util.deeplink;

import android.content.Context;
import android.net.Uri;

import app.core.common.util.StringDecoder;

import shared.text.ItemCatalog;
import shared.text.StringUtils;
import shared.runtime.internal.AppStringProvider;
import shared.runtime.internal.AdapterBinder;
import app.core.common.navigation.router.AdSettings2;

public final class ActionHandler {
    public static volatile AdSettings2 debugEnabled;

    public static final LinkResolver currentView;

    public static final class LinkResolver {
        public LinkResolver() {
        }

        // Rewrites the link only when it is not blank and not already in the expected form
        public final String cleanUrl(String rawUrl) {
            if (StringUtils.isBlank(rawUrl) || ItemCatalog.contains(rawUrl, StringDecoder.decode(""), false, 2, null)) {
                return rawUrl;
            }
            String cleaned = rawUrl;
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            if (ItemCatalog.contains(cleaned, StringDecoder.decode(""), false, 2, null)) {
                return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
            }
            return StringUtils.replace(cleaned, StringDecoder.decode(""), StringDecoder.decode(""), false, 4, null);
        }

        public final synchronized void install(AdSettings2 resolver) {
            ActionHandler.setResolver(resolver);
        }

        public final boolean isValidUrl(String url) {
            AdSettings2 resolver = ActionHandler.getResolver();
            if (resolver == null) {
                AdapterBinder.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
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
                AdapterBinder.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return resolver.resolveUri(rawUrl);
        }

        public final void navigate(String url, Context context, String extra) {
            AdSettings2 resolver = ActionHandler.getResolver();
            if (resolver == null) {
                AdapterBinder.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            AdSettings2.Launcher.launch$default(resolver, context, cleanUrl(url), -1, extra, false, 16, null);
        }

        public static void navigate$default(LinkResolver linkResolver, String url, Context context, String extra, int mask, Object unused) {
            if ((mask & 4) != 0) {
                extra = null;
            }
            linkResolver.navigate(url, context, extra);
        }

        public LinkResolver(AppStringProvider marker) {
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
        currentView = new LinkResolver(null);
    }
}
