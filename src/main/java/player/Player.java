/*
 * Declares a player contract as one interface of query and control methods, plus nested listener
 * interfaces and three value classes. PositionInfo holds window, period, position and ad-index
 * values. Events and Commands each wrap one x1.k_2 flag set and take their equality and hash from
 * it, and CommandsBuilder collects flags into a new Commands. E and h take a CombinedListener,
 * which joins EventListener with five other listener interfaces.
 */
package player;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import player.l0_2;
import player.m0_2;
import player.m1_2;
import player.n_2;
import player.v0_2;
import player.x0_2;

public interface Player {
    int A();
    boolean B(int value);
    void C(int value);
    void D(@Nullable SurfaceView surfaceView);
    void E(CombinedListener listener);
    int F();
    a1.l0_2 G();
    int H();
    m1_2 I();
    Looper J();
    boolean K();
    long L();
    void M();
    void N();
    void O(@Nullable TextureView textureView);
    u1.i_2 P();
    void Q();
    m0_2 R();
    long S();
    void a(x0_2 value);
    void b();
    boolean c();
    x0_2 d();
    long e();
    void f(int index, long position);
    Commands g();
    long getCurrentPosition();
    long getDuration();
    void h(CombinedListener listener);
    boolean i();
    boolean isPlaying();
    void j(boolean flag);
    int k();
    int l();
    void m(@Nullable TextureView textureView);
    y1.u_2 n();
    int o();
    void p(@Nullable SurfaceView surfaceView);
    int q();
    void r();
    void release();
    @Nullable
    v0_2 s();
    void t(boolean flag);
    long u();
    long v();
    void w(int index, List<l0_2> items);
    int x();
    void y(l0_2 item);
    List<k1.a_2> z();
    /**
     * Adds no methods of its own; an implementation must supply every method of EventListener and
     * of the other five interfaces.
     */
    interface CombinedListener extends y1.o_2, a0.h_2, k1.j_2, r0.f_2, c0.b_2, EventListener {
    }

    /**
     * Deprecated as a whole, yet CombinedListener extends it, so its methods stay part of every
     * combined listener.
     */
    @Deprecated
    interface EventListener {
        void B(m0_2 value);
        void E(a1.l0_2 source, u1.i_2 selection);
        void F(@Nullable l0_2 item, int value);
        @Deprecated
        void G(boolean flag, int value);
        void I(m1_2 source, int value);
        void M(int value);
        void X(boolean flag, int value);
        void Y(v0_2 error);
        @Deprecated
        void a();
        void e(int value);
        void e0(Player player, Events events);
        void f(PositionInfo first, PositionInfo second, int value);
        @Deprecated
        void g(boolean flag);
        @Deprecated
        void h(int value);
        void i0(boolean flag);
        @Deprecated
        void k(List<r0.a_2> items);
        void m(boolean flag);
        void n(Commands commands);
        void o(x0_2 value);
        void onPlaybackStateChanged(int state);
        void onPlayerErrorChanged(@Nullable v0_2 error);
        void y(boolean flag);
    }

    final class PositionInfo {
        public final int windowIndex;
        @Nullable
        public final Object periodUid;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final int periodIndex;
        @Nullable
        public final Object windowUid;
        public final long positionMs;

        static {
            // reads n_2.l so that n_2 gets initialized
            n_2 value = n_2.l;
        }

        /**
         * Stores all eight values as given, with no checks. The parameters come as uid then index
         * for the window and for the period, followed by the two positions and the two ad indices.
         */
        public PositionInfo(@Nullable Object windowUid, int windowIndex, @Nullable Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.windowIndex = windowIndex;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        /**
         * Requires exactly the PositionInfo class, then compares the six numeric fields with ==
         * before the two uids through com.google.common.base.c_2.f, so the cheaper checks decide
         * first.
         */
        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            } else if (object != null && PositionInfo.class == object.getClass()) {
                PositionInfo other = (PositionInfo)object;
                return this.windowIndex == other.windowIndex && this.periodIndex == other.periodIndex && this.positionMs == other.positionMs && this.contentPositionMs == other.contentPositionMs && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && com.google.common.base.c_2.f(this.windowUid, other.windowUid) && com.google.common.base.c_2.f(this.periodUid, other.periodUid);
            } else {
                return false;
            }
        }

        /**
         * Every field that equals compares goes into Arrays.hashCode.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{this.windowUid, this.windowIndex, this.periodUid, this.periodIndex, this.windowIndex, this.positionMs, this.contentPositionMs, this.adGroupIndex, this.adIndexInAdGroup});
        }
    }
    final class Events {
        public final x1.k_2 flags;

        public Events(x1.k_2 flags) {
            this.flags = flags;
        }

        /**
         * Stops at the first event that set.a reports present. For example, containsAny(3, 7) with
         * only 7 in the set checks 3, then 7, and returns true. With no arguments the loop never
         * runs and the result is false.
         */
        public boolean containsAny(int... events) {
            x1.k_2 set = this.flags;
            // A null flag set throws NullPointerException here, even when no events are passed.
            Objects.requireNonNull(set);
            boolean found = false;
            for (int event : events) {
                if (set.a(event)) {
                    found = true;
                    break;
                }
            }
            return found;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Events)) {
                return false;
            } else {
                Events events = (Events)o;
                return this.flags.equals(events.flags);
            }
        }

        @Override
        public int hashCode() {
            return this.flags.hashCode();
        }
    }
    final class Commands {
        public final x1.k_2 flags;

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Commands)) {
                return false;
            } else {
                Commands that = (Commands)o;
                return this.flags.equals(that.flags);
            }
        }

        @Override
        public int hashCode() {
            return this.flags.hashCode();
        }
        public static final class CommandsBuilder {
            public final x1.k_2.b_2 builder = new x1.k_2.b_2();
            /**
             * Copies every flag of commands, using c() as the count and b(index) for each one, and
             * returns this for chaining.
             */
            public CommandsBuilder addAll(Commands commands) {
                x1.k_2.b_2 flagBuilder = this.builder;
                x1.k_2 source = commands.flags;
                Objects.requireNonNull(flagBuilder);
                for (int index = 0; index < source.c(); index++) {
                    flagBuilder.a(source.b(index));
                }
                return this;
            }

            /**
             * With a false condition nothing is checked or added. With true, x1.a_2.g receives
             * !flagBuilder.b, and then command is appended to flagBuilder.a with the value true.
             */
            public CommandsBuilder add(int command, boolean condition) {
                x1.k_2.b_2 flagBuilder = this.builder;
                Objects.requireNonNull(flagBuilder);
                if (condition) {
                    x1.a_2.g(!flagBuilder.b);
                    flagBuilder.a.append(command, true);
                }
                return this;
            }

            /**
             * Each call creates a fresh Commands from builder.b().
             */
            public Commands build() {
                return new Commands(this.builder.b());
            }
        }
        static {
            // Builds and discards a Commands with nothing added when the class is first
            // initialized.
            new CommandsBuilder().build();
        }

        public Commands(x1.k_2 flags) {
            this.flags = flags;
        }
    }
}
