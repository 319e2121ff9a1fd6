// Stand-in for the sibling module: store of the file offsets of a controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

public class BFileOffsetStore extends SpyderDataStore {
}
