// Stand-in for JOGL 1.x (net.java.games.jogl): a NURBS renderer's handle, which the program only creates.
package net.java.games.jogl;

public class GLUnurbs {
}
