// Stand-in for the material server and its download engine: the catalogue of filters (type 1), stickers
// (2), effects (3) and backgrounds (4) is answered from the data file materials.json beside it, and a
// download copies the material's config and resource files from its store (materials/) into the app's
// files, reporting progress, off the main thread; callbacks come on the main thread.
package app.core.base.base.base.filter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.base.AdSettings;
import lib.core.app.AppContextHolder;

public final class ChannelResolver {
    public static final ChannelResolver INSTANCE = new ChannelResolver();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, EffectSticker> stickers = new HashMap<>();
    private final Map<Integer, JSONObject> entries = new HashMap<>();
    private final Map<Integer, AdSettings> downloads = new HashMap<>();
    private JSONObject catalogue;

    private ChannelResolver() {
    }

    private synchronized JSONObject catalogue() throws IOException, JSONException {
        if (catalogue == null) {
            catalogue = new JSONObject(new String(read("materials.json"), StandardCharsets.UTF_8));
        }
        return catalogue;
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = ChannelResolver.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("no material " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static File folder(int id) {
        return new File(AppContextHolder.getContext().getFilesDir(), "materials/" + id);
    }

    /** The filter that stands for no filter. */
    public synchronized EffectSticker getCurrentChannel() {
        return stickers.get(100);
    }

    /** The running download of the material, or null. */
    public synchronized Object checkDownloading(EffectSticker sticker) {
        return downloads.get(sticker.id);
    }

    public synchronized void startDownload(EffectSticker sticker) {
        downloads.put(sticker.id, new AdSettings(sticker.id));
    }

    public synchronized EffectSticker getSticker(int id) {
        return stickers.get(id);
    }

    /** Brings the material's local path up to date and ends its download when it has one. */
    public synchronized void updateSticker(int id) {
        EffectSticker sticker = stickers.get(id);
        JSONObject entry = entries.get(id);
        if (sticker == null || entry == null) {
            return;
        }
        File resource = new File(folder(id), entry.optString("resource"));
        sticker.path = entry.has("resource") && resource.exists() ? resource.getAbsolutePath() : null;
        if (!sticker.loading) {
            downloads.remove(id);
        }
    }

    /** Downloads the material's config and resource files into its folder. */
    public void download(Context context, EffectSticker sticker, MultiActionTouchHandler handler) {
        new Thread(() -> {
            AdSettings task;
            JSONObject entry;
            synchronized (this) {
                task = downloads.containsKey(sticker.id) ? downloads.get(sticker.id) : new AdSettings(sticker.id);
                entry = entries.get(sticker.id);
            }
            main.post(() -> handler.onStart(task));
            try {
                if (entry == null || !entry.has("resource")) {
                    throw new IOException("nothing to download: " + sticker.id);
                }
                File dir = folder(sticker.id);
                dir.mkdirs();
                File config = new File(dir, entry.getString("config"));
                File resource = new File(dir, entry.getString("resource"));
                write(read("materials/" + entry.getString("config")), config, null);
                write(read("materials/" + entry.getString("resource")), resource, progress -> main.post(() -> handler.onProgress(progress)));
                main.post(() -> {
                    handler.onDownloaded(config, resource);
                    handler.onSuccess(task);
                });
            } catch (IOException | JSONException e) {
                synchronized (this) {
                    downloads.remove(sticker.id);
                }
                main.post(handler::onFailure);
            }
        }).start();
    }

    private interface Progress {
        void report(int percent);
    }

    private static void write(byte[] data, File file, Progress progress) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            int chunk = Math.max(1, data.length / 4);
            for (int offset = 0; offset < data.length; offset += chunk) {
                out.write(data, offset, Math.min(chunk, data.length - offset));
                if (progress != null) {
                    progress.report(Math.min(100, (offset + chunk) * 100 / data.length));
                }
            }
        }
    }

    /** The materials of {@code type} by group, in the order of {@link #getChannelNames}. */
    public Map<String, List<EffectSticker>> fetchFilters(int type) throws IOException, JSONException {
        JSONObject catalogue = catalogue();
        Map<String, List<EffectSticker>> groups = new LinkedHashMap<>();
        for (String name : getChannelNames(type, false)) {
            groups.put(name, new ArrayList<>());
        }
        JSONArray materials = catalogue.getJSONArray("materials");
        File thumbs = new File(AppContextHolder.getContext().getCacheDir(), "materials");
        thumbs.mkdirs();
        for (int i = 0; i < materials.length(); i++) {
            JSONObject entry = materials.getJSONObject(i);
            if (entry.getInt("type") != type) {
                continue;
            }
            EffectSticker sticker;
            synchronized (this) {
                int id = entry.getInt("id");
                sticker = stickers.get(id);
                if (sticker == null) {
                    sticker = new EffectSticker();
                    sticker.id = id;
                    stickers.put(id, sticker);
                }
                entries.put(id, entry);
                sticker.name = entry.getString("name");
                sticker.groupId = entry.getString("group");
                sticker.locked = entry.optBoolean("locked");
                updateSticker(id);
            }
            File thumb = new File(thumbs, entry.getString("thumb"));
            if (!thumb.exists()) {
                write(read("materials/" + entry.getString("thumb")), thumb, null);
            }
            sticker.thumb = thumb.getAbsolutePath();
            List<EffectSticker> group = groups.get(sticker.groupId);
            if (group != null) {
                group.add(sticker);
            }
        }
        return groups;
    }

    /** The group names of {@code type}, in the server's order. */
    public List<String> getChannelNames(int type, boolean withEmpty) {
        List<String> names = new ArrayList<>();
        try {
            JSONArray channels = catalogue().getJSONObject("channels").getJSONArray(String.valueOf(type));
            for (int i = 0; i < channels.length(); i++) {
                names.add(channels.getString(i));
            }
        } catch (IOException | JSONException e) {
            return names;
        }
        return names;
    }
}
