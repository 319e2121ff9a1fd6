// Stand-in for the host framework: a group of radio buttons of which one is selected.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class ToggleCommandGroup {
  private final List<BRadioButton> members = new ArrayList<>();

  void add(BRadioButton button) { members.add(button); }

  void selected(BRadioButton button) {
    for (BRadioButton b : members) {
      if (b != button && b.isSelected()) {
        b.setSelected(false);
      }
    }
  }
}
