// Stand-in for the native 7z library (not served): extracts through commons-compress (with xz) instead.
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Z7Extractor {
    private Z7Extractor() {
    }

    /** Extracts the archive at {@code in} into {@code outDir}; entries that would leave it are refused. */
    public static void extract7z(String in, String outDir, IExtractCallback callback, boolean overwrite, boolean keepPaths) {
        callback.onStart();
        File out = new File(outDir);
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(in)).get()) {
            int count = 0;
            for (SevenZArchiveEntry ignored : archive.getEntries()) {
                count++;
            }
            callback.onGetFileNum(count);
            String root = out.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (SevenZArchiveEntry entry; (entry = archive.getNextEntry()) != null; ) {
                File target = new File(out, keepPaths ? entry.getName() : new File(entry.getName()).getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                if (target.exists() && !overwrite && target.length() == entry.getSize()) {
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream file = new FileOutputStream(target)) {
                    for (int n; (n = archive.read(buffer)) > 0; ) {
                        file.write(buffer, 0, n);
                    }
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        callback.onSucceed();
    }
}
