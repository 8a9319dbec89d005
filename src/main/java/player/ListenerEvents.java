/*
 * Static methods with empty bodies, one per listener event, each taking a Player.EventListener
 * first and the event's values after it. Calling any of them has no effect and returns nothing.
 * Five of them are marked @Deprecated: d, k, l, o and q.
 */
package player;

import java.util.List;

import player.l0_2;
import player.m0_2;
import player.m1_2;
import player.v0_2;
import player.x0_2;

public final class ListenerEvents {

	public static void a(Player.EventListener listener, Player.Commands commands) {}

	public static void b(Player.EventListener listener, Player player, Player.Events events) {}

	public static void c(Player.EventListener listener, boolean flag) {}

	@Deprecated
	public static void d(Player.EventListener listener, boolean flag) {}

	public static void e(Player.EventListener listener, l0_2 item, int value) {}

	public static void f(Player.EventListener listener, m0_2 value) {}

	public static void g(Player.EventListener listener, x0_2 value) {}

	public static void h(Player.EventListener listener, int value) {}

	public static void i(Player.EventListener listener, v0_2 error) {}

	public static void j(Player.EventListener listener, v0_2 error) {}

	@Deprecated
	public static void k(Player.EventListener listener, boolean flag, int value) {}

	@Deprecated
	public static void l(Player.EventListener listener, int value) {}

	/**
	 * Receives two Player.PositionInfo values and an int and ignores all three.
	 */
	public static void m(Player.EventListener listener, Player.PositionInfo first, Player.PositionInfo second, int value) {}

	public static void n(Player.EventListener listener, int value) {}

	@Deprecated
	public static void o(Player.EventListener listener) {}

	public static void p(Player.EventListener listener, boolean flag) {}

	@Deprecated
	public static void q(Player.EventListener listener, List list) {}

	public static void r(Player.EventListener listener, m1_2 source, int value) {}

	/**
	 * Takes a1.l0_2 and u1.i_2, the same pair EventListener.E receives, and does nothing with
	 * them.
	 */
	public static void s(Player.EventListener listener, a1.l0_2 source, u1.i_2 selection) {}
}
