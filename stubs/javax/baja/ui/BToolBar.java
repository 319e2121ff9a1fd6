// Stand-in for the host framework: a tool bar holding buttons.
package javax.baja.ui;

public class BToolBar extends BWidget {
}
