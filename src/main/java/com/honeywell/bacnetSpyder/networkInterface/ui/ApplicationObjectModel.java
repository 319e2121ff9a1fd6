package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.ui.treetable.TreeTableModel;
import javax.baja.ui.treetable.TreeTableNode;

/**
 * Tree-table model of the object manager: one row per network object of the application's NI folder
 * (and of its sibling applications), followed, while the object is expanded, by a row per point it holds.
 * Columns: 0 the object's slot name, 1 its object type tag, 2 its object type, 3 its instance.
 */
class ApplicationObjectModel extends TreeTableModel
{
    private final BIApplication application;
    private final List<ApplicationObjectNode> objects = new ArrayList<>();
    private final List<ApplicationObjectNode> rows = new ArrayList<>();
    /**
     * Collapsed state is keyed by the object's slot name, so it survives rebuilds. Objects with
     * the same name share it, and objects not in the set show expanded.
     */
    private final Set<String> collapsed = new HashSet<>();

    ApplicationObjectModel(BIApplication application)
    {
        this.application = application;
        // The rows exist from construction on.
        applicationModified();
    }

    public int getRowCount() { return rows.size(); }

    public TreeTableNode rowToNode(int row) { return rows.get(row); }

    public Object getValueAt(int row, int column) { return rows.get(row).getValue(column); }

    /** Rebuilds the rows from the application's network objects, keeping which objects are collapsed. */
    public void applicationModified()
    {
        objects.clear();
        BINIFolder folder = application == null ? null : application.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        // A null application or folder gives an empty table.
        BComponent[] list = folder == null ? new BComponent[0] : folder.getListOfNetworkObjects();
        for(BComponent object : list)
        {
            // Only INetworkObject components get rows, because makeObjectNode casts to it.
            if(!(object instanceof INetworkObject))
                continue;
            objects.add(makeObjectNode(object));
        }
        layout();
    }

    /** Expands the object that has the name, or holds a point of that name, so that its row shows. */
    public void selectObject(String name)
    {
        for(ApplicationObjectNode node : objects)
            if(node.isNamed(name))
                collapsed.remove((String) node.getValue(0));
        layout();
    }

    /** Lays the rows out again: with everything expanded when expandAll, else with every object collapsed. */
    public void updateTreeTable(boolean expandAll)
    {
        for(ApplicationObjectNode node : objects)
        {
            if(expandAll)
                collapsed.remove((String) node.getValue(0));
            else
                collapsed.add((String) node.getValue(0));
        }
        layout();
    }

    private ApplicationObjectNode makeObjectNode(BComponent object)
    {
        Object[] values = { object.getName(), "", "", "" };
        // Objects with a Sylk name are read-only.
        boolean readOnly = ApplicationObjectNode.isSylk(object.getName());
        if(object instanceof IBACnetNwObject)
        {
            IBACnetNwObject nwObject = (IBACnetNwObject) object;
            // Without an object type, the tag and type columns stay empty.
            if(nwObject.getObjectType() != null)
            {
                values[1] = nwObject.getObjectType().getTag();
                values[2] = nwObject.getObjectType().toString();
            }
            values[3] = String.valueOf(nwObject.getObjectId());
            // The object is also read-only when it cannot be edited. Its field rows take the same
            // flag.
            readOnly = readOnly || !nwObject.canObjectBeEdited();
        }
        ApplicationObjectNode node = new ApplicationObjectNode(object, null, values, readOnly);
        // points held inside the object are its fields; points it refers to by ord stay on the wiresheet
        for(Property field : ((INetworkObject) object).getFields())
        {
            Object value = object.get(field);
            // Fields whose value is not a component get no row.
            if(value instanceof BComponent)
                new ApplicationObjectNode(value, node, new Object[] { field.getName(), "", "", "" }, readOnly);
        }
        return node;
    }

    private void layout()
    {
        rows.clear();
        for(ApplicationObjectNode node : objects)
        {
            // The row index is kept in the node so that getParentRowIndex of its fields finds it.
            node.row = rows.size();
            rows.add(node);
            node.expanded = !collapsed.contains((String) node.getValue(0));
            for(ApplicationObjectNode child : node.childList())
            {
                // Fields of a collapsed object have no row and keep -1.
                child.row = -1;
                if(node.expanded)
                {
                    child.row = rows.size();
                    rows.add(child);
                }
            }
        }
    }
}
