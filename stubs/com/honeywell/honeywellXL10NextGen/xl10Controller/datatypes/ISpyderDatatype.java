// Stand-in for the sibling module: record of a controller store.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

public interface ISpyderDatatype {
}
