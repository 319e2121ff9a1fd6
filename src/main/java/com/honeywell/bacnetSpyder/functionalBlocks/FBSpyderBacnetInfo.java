package com.honeywell.bacnetSpyder.functionalBlocks;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.IFBInfoInterface;

/**
 * Function-block information of the BACnet controller models, handed out once per factory by
 * AbstractModelBACnetFactory.getFBInfoInterface(). The BACnet models keep the sibling module's
 * function blocks as they are, so it adds no block-specific information of its own.
 */
public class FBSpyderBacnetInfo implements IFBInfoInterface
{
}
