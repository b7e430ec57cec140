package i0;

/** Stand-in for a Media3 value that Player.Listener receives (R8 name i0.O_2); the player stand-in never sends one. */
public final class O_2 {
}
