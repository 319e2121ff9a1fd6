// Stand-in for the host framework: what a command leaves behind (for undo); the stand-in keeps none.
package javax.baja.ui;

public interface CommandArtifact {
}
