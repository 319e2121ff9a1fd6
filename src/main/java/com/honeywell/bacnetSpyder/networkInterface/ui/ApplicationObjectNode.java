package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.ui.treetable.TreeTableNode;

/**
 * A row of an object tree: a network object, or one of its fields (a point it holds).
 * Column values are kept in the node; the model lays the visible nodes out as rows.
 */
class ApplicationObjectNode extends TreeTableNode
{
    private static final BBrush READ_ONLY = BBrush.makeSolid(BColor.make(128, 128, 128));

    private final Object subject;
    private final ApplicationObjectNode parent;
    private final Object[] values;
    /**
     * Filled only by the constructors of child nodes.
     */
    private final List<ApplicationObjectNode> childs = new ArrayList<>();
    private final boolean readOnly;
    boolean expanded;
    /**
     * -1 until the model lays the node out, and while it is hidden.
     */
    int row = -1;

    ApplicationObjectNode(Object subject, ApplicationObjectNode parent, Object[] values, boolean readOnly)
    {
        this.subject = subject;
        this.parent = parent;
        this.values = values;
        this.readOnly = readOnly;
        // Passing a parent is the only way a node becomes a child.
        if(parent != null)
            parent.childs.add(this);
    }

    public Object getSubject() { return subject; }

    /** True for a field row, i.e. a point held by the network object of the row above it. */
    public boolean isField() { return parent != null; }

    /** The row of this field's network object, or -1 for an object row. */
    public int getParentRowIndex() { return parent == null ? -1 : parent.row; }

    /** Points held inside a network object may be dragged out onto the wiresheet. */
    public boolean isDroppableOnWiresheet() { return isField() && subject instanceof BIOPointInterface; }

    /** The field rows of an object row, or null when it has none. */
    public ApplicationObjectNode[] getAllChilds()
    {
        // Returns null rather than an empty array.
        return childs.isEmpty() ? null : childs.toArray(new ApplicationObjectNode[0]);
    }

    /** Grey for rows the user can't change, otherwise null (the renderer's own colour). */
    public BBrush getForeground() { return readOnly ? READ_ONLY : null; }

    List<ApplicationObjectNode> childList() { return childs; }

    /**
     * Columns beyond the values read as "", so callers may pass fewer values than the table has
     * columns.
     */
    Object getValue(int column) { return column < values.length ? values[column] : ""; }

    /** Whether this row or one of its fields has the name. */
    boolean isNamed(String name)
    {
        if(name == null)
            return false;
        if(name.equals(getValue(0)))
            return true;
        // Searches the fields, and their fields, recursively.
        for(ApplicationObjectNode c : childs)
            if(c.isNamed(name))
                return true;
        return false;
    }

    static boolean isSylk(String name)
    {
        // A null name is never a Sylk name.
        return name != null && BBACnetObjectManager.isSylkObjectName(name);
    }
}
