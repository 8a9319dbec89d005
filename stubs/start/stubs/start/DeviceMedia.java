/*
 * Stand-in for the parts of a device's media framework that Robolectric lacks: its hardware video codecs (frames as
 * android.media.Image), its player's list of tracks, and FFmpeg's native library behind FFmpegMediaMetadataRetriever
 * (the JVM cannot load it; Ffmpeg hands on to android.media.MediaMetadataRetriever, and needs the package
 * wseemann.media instrumented), and the parts of its extractor that Robolectric's lacks (several selected tracks,
 * sample times, seeks). Tests that run the app's video code name the shadows below in their Robolectric
 * configuration and call install(); the video file itself is described with Robolectric's own shadows
 * (ShadowMediaExtractor.addTrack for its tracks and samples, ShadowMediaPlayer.addMediaInfo for its length,
 * ShadowMediaMetadataRetriever for its frames), as a device's codecs would read it.
 */
package stubs.start;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public final class DeviceMedia {
    /** the largest frame the encoder takes: 1920x1080 in YUV 4:2:0 */
    private static final int FRAME_BYTES = 1920 * 1088 * 3 / 2;

    private DeviceMedia() {
    }

    /**
     * H.264 codecs: the decoder hands each sample on as its frame (a described video's sample is its picture in
     * YUV 4:2:0), the encoder hands each frame on as its sample (the bytes are not a real stream; the app's code
     * runs its steps and writes its files).
     */
    public static void install() {
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> {
            in.limit(in.position() + Math.min(in.remaining(), out.remaining()));
            out.put(in);
        };
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES, copy));
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES, copy));
    }

    /** A codec's buffers as YUV 4:2:0 pictures (planes one after the other) of the size it was configured with. */
    @Implements(value = MediaCodec.class, isInAndroidSdk = false)
    public static class Codec extends ShadowMediaCodec {
        @Implementation
        protected Image getImage(boolean input, int index) {
            MediaFormat format = input ? getInputFormat() : getOutputFormat();
            if (format == null || !format.containsKey(MediaFormat.KEY_WIDTH)) format = getInputFormat();
            return new Yuv(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT),
                    getBuffer(input, index));
        }
    }

    private static final class Yuv extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes = new Plane[3];

        Yuv(int width, int height, ByteBuffer frame) {
            this.width = width;
            this.height = height;
            mIsImageValid = true;
            for (int p = 0, offset = 0; p < 3; p++) {
                int stride = p == 0 ? width : (width + 1) / 2;
                int size = stride * (p == 0 ? height : (height + 1) / 2);
                ByteBuffer buffer = frame.duplicate().clear().slice(offset, size);
                offset += size;
                planes[p] = new Plane() {
                    @Override
                    public int getRowStride() {
                        return stride;
                    }

                    @Override
                    public int getPixelStride() {
                        return 1;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return buffer;
                    }
                };
            }
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    /**
     * The extractor of a described file: a track's data is cut into samples of its KEY_MAX_INPUT_SIZE bytes (else
     * it is one sample), spread evenly over its KEY_DURATION (else the file's), each a sync sample. Several tracks
     * may be selected; their samples are read in time order, and seekTo moves each to its sample at or before the
     * time.
     */
    @Implements(value = MediaExtractor.class, isInAndroidSdk = false)
    public static class Extractor extends ShadowMediaExtractor {
        /** the selected tracks and the index of each one's next sample */
        private final Map<Integer, Integer> next = new TreeMap<>();

        private byte[] data(int track) {
            Object info = ((List<?>) ReflectionHelpers.getField(this, "tracks")).get(track);
            return ReflectionHelpers.getField(info, "sampleData");
        }

        private int sampleSize(int track) {
            MediaFormat format = getTrackFormat(track);
            return format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    : Math.max(1, data(track).length);
        }

        private int samples(int track) {
            return (data(track).length + sampleSize(track) - 1) / sampleSize(track);
        }

        private long durationUs(int track) {
            long longest = 0;
            for (int i = 0; i < getTrackCount(); i++) {
                if (getTrackFormat(i).containsKey(MediaFormat.KEY_DURATION)) {
                    longest = Math.max(longest, getTrackFormat(i).getLong(MediaFormat.KEY_DURATION));
                }
            }
            MediaFormat format = getTrackFormat(track);
            return format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : longest;
        }

        private long timeUs(int track, int sample) {
            return durationUs(track) * sample / samples(track);
        }

        @Implementation
        protected void selectTrack(int index) {
            next.putIfAbsent(index, 0);
        }

        @Implementation
        protected void unselectTrack(int index) {
            next.remove(index);
        }

        @Implementation
        protected int getSampleTrackIndex() {
            int first = -1;
            for (Map.Entry<Integer, Integer> e : next.entrySet()) {
                if (e.getValue() < samples(e.getKey()) && (first < 0
                        || timeUs(e.getKey(), e.getValue()) < timeUs(first, next.get(first)))) first = e.getKey();
            }
            return first;
        }

        @Implementation
        protected long getSampleTime() {
            int track = getSampleTrackIndex();
            return track < 0 ? -1 : timeUs(track, next.get(track));
        }

        @Implementation
        protected int getSampleFlags() {
            return getSampleTrackIndex() < 0 ? 0 : MediaExtractor.SAMPLE_FLAG_SYNC;
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            int track = getSampleTrackIndex();
            if (track < 0) return -1;
            int from = next.get(track) * sampleSize(track);
            int size = Math.min(sampleSize(track), data(track).length - from);
            buffer.limit(buffer.capacity()).position(offset);
            buffer.put(data(track), from, size).limit(offset + size).position(offset);
            return size;
        }

        @Implementation
        protected boolean advance() {
            int track = getSampleTrackIndex();
            if (track >= 0) next.put(track, next.get(track) + 1);
            return getSampleTrackIndex() >= 0;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            for (Map.Entry<Integer, Integer> e : next.entrySet()) {
                long duration = Math.max(1, durationUs(e.getKey()));
                e.setValue((int) Math.max(0, Math.min(samples(e.getKey()) - 1, timeUs * samples(e.getKey()) / duration)));
            }
        }
    }

    /** The player's tracks are those the file's extractor description has (ShadowMediaExtractor.addTrack). */
    @Implements(value = MediaPlayer.class, isInAndroidSdk = false)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() throws Exception {
            Field source = org.robolectric.shadows.util.DataSource.class.getDeclaredField("dataSource");
            source.setAccessible(true);
            String uri = (String) source.get(getDataSource());
            Constructor<MediaPlayer.TrackInfo> track =
                    MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
            track.setAccessible(true);
            List<MediaPlayer.TrackInfo> tracks = new ArrayList<>();
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    tracks.add(track.newInstance(mime.startsWith("audio/") ? MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                            : MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, format));
                }
            } catch (java.io.IOException | IllegalArgumentException e) {
                // not described: no tracks
            } finally {
                extractor.release();
            }
            return tracks.toArray(new MediaPlayer.TrackInfo[0]);
        }
    }

    /** FFmpegMediaMetadataRetriever without its native library: the platform's retriever reads the same file. */
    @Implements(className = "wseemann.media.FFmpegMediaMetadataRetriever", isInAndroidSdk = false)
    public static class Ffmpeg {
        private final android.media.MediaMetadataRetriever platform = new android.media.MediaMetadataRetriever();

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void setDataSource(String path) {
            platform.setDataSource(path);
        }

        @Implementation
        protected String extractMetadata(String key) {
            switch (key) {
                case "video_width":
                    return platform.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                case "video_height":
                    return platform.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                case "rotate":
                    return platform.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                case "duration":
                    return platform.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
                default:
                    return null;
            }
        }

        /** the frame described at that time, else the first one (as a decoder gives the nearest it has) */
        @Implementation
        protected android.graphics.Bitmap getFrameAtTime(long timeUs, int option) {
            android.graphics.Bitmap frame = platform.getFrameAtTime(timeUs, option);
            return frame != null ? frame : platform.getFrameAtTime(0, option);
        }

        @Implementation
        protected android.graphics.Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
            android.graphics.Bitmap frame = getFrameAtTime(timeUs, option);
            return frame == null ? null : android.graphics.Bitmap.createScaledBitmap(frame, width, height, true);
        }

        @Implementation
        protected void release() throws java.io.IOException {
            platform.release();
        }
    }
}
