// Stand-in for the phone's media store (the system's MediaProvider is not part of the JVM host), for
// the launcher and the tests only: it lists the image, video and audio files in the phone's public
// folders (DCIM, Pictures, Movies, Music, Download) with the columns PictureSelector reads (play
// times from MP4 movie headers and from the audio formats the JDK reads), answers
// its SQL selections, sort orders and limits from an in-memory table, and opens each file for the
// library's sandbox copy.
package com.evrarex.stubs;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, String> MIME_TYPES = Map.ofEntries(
            Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"), Map.entry("png", "image/png"),
            Map.entry("webp", "image/webp"), Map.entry("bmp", "image/bmp"),
            Map.entry("mp4", "video/mp4"), Map.entry("3gp", "video/3gpp"), Map.entry("webm", "video/webm"),
            Map.entry("mkv", "video/x-matroska"), Map.entry("mp3", "audio/mpeg"), Map.entry("wav", "audio/x-wav"),
            Map.entry("m4a", "audio/mp4"), Map.entry("aac", "audio/aac"), Map.entry("ogg", "audio/ogg"),
            Map.entry("amr", "audio/amr"));
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER,"
                + " orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER)");
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS}) {
            scan(Environment.getExternalStoragePublicDirectory(folder));
        }
        return true;
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            String name = file.getName();
            String mime = MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            if (mime == null) {
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("mime_type", mime);
            row.put("media_type", mime.startsWith("image") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    : mime.startsWith("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
            row.put("_size", file.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            row.put("width", Math.max(bounds.outWidth, 0));
            row.put("height", Math.max(bounds.outHeight, 0));
            row.put("duration", mime.startsWith("image") ? 0 : durationMs(file));
            // Orientation is always 0 in this stub, whereas Android's media store fills it from an
            // image's EXIF orientation.
            row.put("orientation", 0);
            row.put("bucket_id", folder.getAbsolutePath().hashCode());
            row.put("bucket_display_name", folder.getName());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            db.insert("files", null, row);
        }
    }

    /** The play time a media store reads from the file: an MP4's movie header, or a WAV's format. */
    private static long durationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long moov = findBox(in, 0, in.length(), "moov");
            long mvhd = moov < 0 ? -1 : findBox(in, moov + 8, moov + in.readInt(), "mvhd");
            if (mvhd >= 0) {
                in.seek(mvhd + 8);
                boolean wide = in.readUnsignedByte() == 1;
                in.skipBytes(3 + (wide ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
        } catch (IOException notMp4) {
            // falls through to the audio formats the JDK reads
        }
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
        } catch (IOException | UnsupportedAudioFileException unknown) {
            return 0;
        }
    }

    /** The offset of the first box of that type between start and end, or -1; leaves the file there. */
    private static long findBox(RandomAccessFile in, long start, long end, String type) throws IOException {
        for (long at = start; at + 8 <= end; ) {
            in.seek(at);
            long size = in.readInt() & 0xffffffffL;
            byte[] name = new byte[4];
            in.readFully(name);
            if (type.equals(new String(name, StandardCharsets.ISO_8859_1))) {
                in.seek(at);
                return at;
            }
            if (size < 8) {
                return -1;
            }
            at += size;
        }
        return -1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        return select(projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
                args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(String[] projection, String selection, String[] args, String sortOrder, String limit) {
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(projection == null ? "*" : String.join(", ", projection)).append(" FROM files");
        if (selection != null && !selection.isEmpty()) {
            sql.append(" WHERE (").append(selection).append(')');
        }
        if (sortOrder != null && !sortOrder.isEmpty()) {
            sql.append(" ORDER BY ").append(sortOrder);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return db.rawQuery(sql.toString(), args);
    }

    /** A column of the file the URI's last segment names, or null for an unknown file. */
    private String fileColumn(Uri uri, String column) {
        try (Cursor cursor = db.query("files", new String[]{column}, "_id = ?",
                new String[]{uri.getLastPathSegment()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = fileColumn(uri, "_data");
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Opens read-only whatever mode is asked for, while Android's media store can also open a
        // file for writing when the caller has write access.
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return fileColumn(uri, "mime_type");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write fails in this stub, while Android's media store accepts inserts, updates and
        // deletes from callers with the right access.
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }
}
