// Stand-in for the host framework: component model base class (tree, dynamic slots, actions, links, start/stop).
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.space.BComponentSpace;

public class BComponent extends BComplex implements javax.baja.nav.BINavNode {
  private static final AtomicInteger HANDLES = new AtomicInteger();
  private static final java.util.Map<String, java.lang.ref.WeakReference<BComponent>> BY_HANDLE = new java.util.concurrent.ConcurrentHashMap<>();

  private boolean running;
  private String handle;
  private BComponentSpace space;
  final List<Knob> knobs = new ArrayList<>();
  final List<Subscriber> subscribers = new ArrayList<>();

  // --- callbacks (overridden by subclasses) ---

  public void started() throws Exception { }

  public void stopped() throws Exception { }

  public void descendantsStarted() throws Exception { }

  public void descendantsStopped() throws Exception { }

  public void changed(Property p, Context cx) { }

  public void added(Property p, Context cx) { }

  public void removed(Property p, BValue oldValue, Context cx) { }

  public void renamed(Property p, String oldName, Context cx) { }

  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) { }

  public void checkRemove(Property p, Context cx) { }

  public void checkRename(Property p, String newName, Context cx) { }

  public void knobAdded(Knob knob, Context cx) { }

  public void knobRemoved(Knob knob, Context cx) { }

  public boolean isParentLegal(BComponent parent) { return true; }

  // --- running state ---

  public boolean isRunning() { return running; }

  /** Starts this component's tree as a station start does: started() top down, then descendantsStarted() bottom up. */
  public void start() {
    if (running) {
      return;
    }
    running = true;
    try {
      started();
    } catch (Exception e) {
      System.err.println("started() failed in " + getSlotPath() + ": " + e);
      e.printStackTrace();
    }
    for (BComponent c : getChildComponents()) {
      c.start();
    }
    try {
      descendantsStarted();
    } catch (Exception e) {
      System.err.println("descendantsStarted() failed in " + getSlotPath() + ": " + e);
      e.printStackTrace();
    }
  }

  /** Stops this component's tree: children first, then stopped(). */
  public void stop() {
    if (!running) {
      return;
    }
    for (BComponent c : getChildComponents()) {
      c.stop();
    }
    try {
      descendantsStopped();
      stopped();
    } catch (Exception e) {
      System.err.println("stopped() failed in " + getSlotPath() + ": " + e);
    }
    running = false;
  }

  // --- tree ---

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls) {
    List<T> list = new ArrayList<>();
    for (Entry e : entries().values()) {
      if (e.slot instanceof Property && cls.isInstance(e.value)) {
        list.add(cls.cast(e.value));
      }
    }
    return list.toArray((T[]) java.lang.reflect.Array.newInstance(cls, list.size()));
  }

  public javax.baja.nav.BINavNode[] getNavChildren() { return getChildComponents(); }

  public BComponent getRootComponent() {
    BComponent c = this;
    while (c.getParentComponent() != null) {
      c = c.getParentComponent();
    }
    return c;
  }

  /** The space of this component's tree, kept on the tree's root. */
  public BComponentSpace getComponentSpace() {
    BComponent root = getRootComponent();
    if (root.space == null) {
      root.space = new BComponentSpace(root);
    }
    return root.space;
  }

  /**
   * Every component gets a handle here on its first call, mounted or not; in the host framework,
   * getHandle gives null for a component not mounted in a component space.
   */
  public Object getHandle() {
    if (handle == null) {
      handle = Integer.toHexString(HANDLES.incrementAndGet());
      BY_HANDLE.put(handle, new java.lang.ref.WeakReference<>(this));
    }
    return handle;
  }

  /** The component given handle h (handles are given on first use, unique in the process), or null. */
  public static BComponent forHandle(String h) {
    java.lang.ref.WeakReference<BComponent> r = h == null ? null : BY_HANDLE.get(h);
    return r == null ? null : r.get();
  }

  public BOrd getSlotPathOrd() { return BOrd.make(getSlotPath().toString()); }

  public BOrd getHandleOrd() { return BOrd.make("h:" + getHandle()); }

  public SlotPath getSlotPath() {
    List<String> names = new ArrayList<>();
    for (BComplex c = this; c.parent != null; c = c.parent) {
      names.add(0, c.getName());
    }
    return new SlotPath(names.toArray(new String[0]));
  }

  public BOrd getNavOrd() { return BOrd.make("station:|" + getSlotPath()); }

  /** Keeps a remote proxy fresh in the host; local components are always fresh. */
  public void lease() { }

  public void lease(int depth, long time) { }

  /** Marks this component as cut, to be moved on the next paste. */
  public void setPendingMove(boolean cut) { }

  // --- dynamic slots ---

  public Property add(String name, BValue value) { return add(name, value, 0, BFacets.NULL, null); }

  public Property add(String name, BValue value, int flags) { return add(name, value, flags, BFacets.NULL, null); }

  public Property add(String name, BValue value, Context cx) { return add(name, value, 0, BFacets.NULL, cx); }

  public Property add(String name, BValue value, int flags, Context cx) { return add(name, value, flags, BFacets.NULL, cx); }

  /** A null name gets a generated unique name; an empty one throws IllegalNameException, a taken one DuplicateSlotException. */
  public Property add(String name, BValue value, int flags, BFacets facets, Context cx) {
    checkAdd(name, value, flags, facets, cx);
    if (value instanceof BComponent c && !c.isParentLegal(this)) {
      throw new IllegalArgumentException("illegal parent for " + c.getType());
    }
    Property p = addSlot(name, value, flags, facets);
    if (value instanceof BLink link) {
      link.activate(this, cx);
    }
    if (value instanceof BComponent c && running) {
      c.start();
    }
    added(p, cx);
    post(BComponentEvent.PROPERTY_ADDED, p, value, cx);
    return p;
  }

  public void remove(String name) { remove(name, null); }

  public void remove(String name, Context cx) {
    Property p = getProperty(name);
    if (p == null) {
      throw new NoSuchSlotException(name);
    }
    remove(p, cx);
  }

  public void remove(Property p) { remove(p, null); }

  public void remove(BComplex child) { remove(child.getPropertyInParent(), null); }

  public void remove(Property p, Context cx) {
    checkRemove(p, cx);
    BValue v = get(p);
    if (v instanceof BComponent c) {
      c.stop();
    }
    if (v instanceof BLink link) {
      link.deactivate(cx);
    }
    removeSlot(p);
    removed(p, v, cx);
    post(BComponentEvent.PROPERTY_REMOVED, p, v, cx);
  }

  public void removeAll() { removeAll(null); }

  /** Removes every dynamic property. */
  public void removeAll(Context cx) {
    for (Property p : getDynamicPropertiesArray()) {
      remove(p, cx);
    }
  }

  public void rename(Property p, String newName) { rename(p, newName, null); }

  public void rename(Property p, String newName, Context cx) {
    checkRename(p, newName, cx);
    String old = p.getName();
    renameSlot(p, newName);
    renamed(p, old, cx);
    post(BComponentEvent.PROPERTY_RENAMED, p, get(p), cx);
  }

  public void reorderToTop(Property p) { reorderSlots(new Property[] {p}); }

  // --- values: changes fire changed() and feed links whose source is this slot ---

  void valueSet(Property p, BValue old, Context cx) {
    if (get(p) instanceof BComponent c && running) {
      c.start();
    }
    changed(p, cx);
    post(BComponentEvent.PROPERTY_CHANGED, p, get(p), cx);
    for (Knob k : knobs.toArray(new Knob[0])) {
      if (k.getSourceSlotName().equals(p.getName())) {
        k.getLink().propagate(get(p));
      }
    }
  }

  // --- events ---

  /** Sends a topic event to the subscribers. */
  public void fire(Topic t, BValue event, Context cx) { post(BComponentEvent.TOPIC_FIRED, t, event, cx); }

  private void post(int id, Slot s, BValue v, Context cx) {
    if (!subscribers.isEmpty()) {
      fireComponentEvent(new BComponentEvent(id, this, s, v, cx));
    }
  }

  /** Delivers an event to every subscriber of this component. */
  protected void fireComponentEvent(BComponentEvent e) {
    for (Subscriber sub : subscribers.toArray(new Subscriber[0])) {
      sub.event(e);
    }
  }

  // --- actions ---

  public BValue invoke(Action a, BValue arg) { return invoke(a, arg, null); }

  /** Calls this component's doXxx method for action xxx, with the argument (or the action's default) if it takes one. */
  public BValue invoke(Action a, BValue arg, Context cx) {
    String n = a.getName();
    String m = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        if (!method.getName().equals(m) || method.getParameterCount() > 2) {
          continue;
        }
        Object[] args = new Object[method.getParameterCount()];
        Class<?>[] pt = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          args[i] = Context.class.isAssignableFrom(pt[i]) ? cx : (arg != null ? arg : a.getParameterDefault());
        }
        try {
          method.setAccessible(true);
          Object r = method.invoke(this, args);
          return r instanceof BValue v ? v : null;
        } catch (InvocationTargetException e) {
          if (e.getCause() instanceof RuntimeException re) {
            throw re;
          }
          if (e.getCause() instanceof Error err) {
            throw err;
          }
          throw new ActionInvokeException(e.getCause());
        } catch (IllegalAccessException e) {
          throw new ActionInvokeException(e);
        }
      }
    }
    throw new ActionInvokeException("no method " + m + " in " + getType());
  }

  // --- links ---

  public BLink[] getLinks() { return getChildren(BLink.class); }

  public BLink[] getLinks(Slot target) {
    List<BLink> list = new ArrayList<>();
    for (BLink l : getLinks()) {
      if (target != null && target.getName().equals(l.getTargetSlotName())) {
        list.add(l);
      }
    }
    return list.toArray(new BLink[0]);
  }

  public Knob[] getKnobs() { return knobs.toArray(new Knob[0]); }

  public Knob[] getKnobs(Slot source) {
    List<Knob> list = new ArrayList<>();
    for (Knob k : knobs) {
      if (source != null && source.getName().equals(k.getSourceSlotName())) {
        list.add(k);
      }
    }
    return list.toArray(new Knob[0]);
  }

  public LinkCheck checkLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx) {
    if (source == null || sourceSlot == null || targetSlot == null) {
      return LinkCheck.makeInvalid("missing source or slot");
    }
    return doCheckLink(source, sourceSlot, targetSlot, cx);
  }

  protected LinkCheck doCheckLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx) { return LinkCheck.makeValid(); }

  /** A new link (not yet added) from source.sourceSlot to this.targetSlot. */
  public BLink makeLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx) {
    return new BLink(source.getHandleOrd(), sourceSlot.getName(), targetSlot.getName(), true);
  }
}
