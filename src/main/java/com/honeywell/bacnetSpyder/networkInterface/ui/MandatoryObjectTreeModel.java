package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;

import java.util.ArrayList;
import java.util.List;

import javax.baja.ui.treetable.TreeTableModel;
import javax.baja.ui.treetable.TreeTableNode;

/**
 * Tree-table model of the mandatory/fixed object dialog: a row per mandatory object and per fixed object
 * that the controller model's object files list, each fixed object followed by a row per field.
 * Columns: 0 the object (or field) name, 1 which list the object comes from, 2 the file type that
 * {@link BBACnetFixedObjectGenerator#getPointBean} takes; column 2 is empty on field rows.
 */
class MandatoryObjectTreeModel extends TreeTableModel
{
    private final List<ApplicationObjectNode> rows = new ArrayList<>();

    MandatoryObjectTreeModel(BMandatoryFixedObjectDialog dialog, BIApplication application)
    {
        ModelInfo modelInfo = application == null ? null : application.getModelInfo();
        // Without an application or model info the table stays empty.
        if(modelInfo == null)
            return;
        BBACnetFixedObjectGenerator generator = new BBACnetFixedObjectGenerator(
            modelInfo.getMandatoryObjectXMLName(), modelInfo.getFixedObjectXMLName());
        String[] mandatory = generator.getMandatoryObjectList();
        // A list that is null is skipped, as with the fixed list and the field lists below.
        if(mandatory != null)
        {
            for(String name : mandatory)
                addRow(name, null, BBACnetFixedObjectGenerator.MANDATORY_Object, BBACnetFixedObjectGenerator.MANDATORY_Object);
        }
        String[] fixed = generator.getFixedObjectList();
        if(fixed != null)
        {
            for(String name : fixed)
            {
                ApplicationObjectNode node = addRow(name, null, BBACnetFixedObjectGenerator.FIXED_Object,
                    BBACnetFixedObjectGenerator.POINT_CATAGEROY_TYPE);
                String[] fields = generator.getFixedObjectFieldsNameList(name);
                if(fields != null)
                {
                    for(String field : fields)
                        addRow(field, node, "", "");
                }
            }
        }
    }

    private ApplicationObjectNode addRow(String name, ApplicationObjectNode parent, String list, String fileType)
    {
        // these objects come from the model's files and are only shown, never edited here
        ApplicationObjectNode node = new ApplicationObjectNode(name, parent, new Object[] { name, list, fileType },
            parent != null);
        // Every row is always shown. Rows are numbered once, in the order they are added, and
        // nothing collapses.
        node.row = rows.size();
        rows.add(node);
        return node;
    }

    public int getRowCount() { return rows.size(); }

    public TreeTableNode rowToNode(int row) { return rows.get(row); }

    public Object getValueAt(int row, int column) { return rows.get(row).getValue(column); }
}
