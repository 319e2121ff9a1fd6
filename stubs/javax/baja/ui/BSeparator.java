// Stand-in for the host framework: a separator between menu items.
package javax.baja.ui;

public class BSeparator extends BWidget {
}
