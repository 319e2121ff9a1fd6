package com.honeywell.bacnetSpyder.dataSharing;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This component is used for data conversion. It lives under the
 * BBacnetNetwork and removes itself at the end of the conversion. The old
 * links, ObjReferences and ObsoleteLinks are converted to the new BACnet
 * NetMgmt data structures.
 */
public class BBacnetNetMgmt
    extends BVector
{  
  /**
   * Name of the slot that contains BacnetNetMgmt.
   */
  public static final String BACNET_NET_MGMT_SLOT_NAME = decrypt(prepare(""));
    
  /**
   * Ords and slot names used for the data conversion.
   */
  private static final String strings[] = new String[] {
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare("")),
	  decrypt(prepare(""))
  };

  /**
   * The type for this type.
   */
  public static final Type TYPE = Sys.loadType(BBacnetNetMgmt.class); 
  public Type getType() { return TYPE; }
  
  /**
   * Copies the data from the obsolete objects into new data structures,
   * replaces the old ones and then removes this component.
   */
  public void stationStarted() throws Exception
  {	
	int flag = BObsoleteLink.obsoleteFlag;
    super.stationStarted();       
    
    BBacnetNetwork bacnetNet = (BBacnetNetwork) getParent();   
    
    convertObsoleteLinks(bacnetNet);    
    convertObjReferences(bacnetNet);
    convertLinks(bacnetNet);
    
    bacnetNet.remove(BACNET_NET_MGMT_SLOT_NAME);
    
    if (flag != 0)
    {
    	BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled; 	
    }
  }
  
  /**
   * Copies the data from obsoleteLinks to new ObsoleteLinks
   */
  private final void convertObsoleteLinks(BBacnetNetwork bacnetNet)
  {
	int flag = BObsoleteLink.obsoleteFlag;
	  
    BITable obsoleteLinkLists = (BITable) BOrd.make(strings[2]).get(bacnetNet); 
    BITable table = obsoleteLinkLists.toTable();
    
    // a non-zero flag runs the first pass of each loop without the bound check
    for (int i = 0; (flag != 0 && i == 0) || i < table.size(); i++)
    {	  
      BObsoleteLinksList oldList = (BObsoleteLinksList) table.get(i);
      com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList newList = new com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList(); 
      
      BObsoleteLink[] old = oldList.getChildren(BObsoleteLink.class);      
      for (int j = 0; (flag != 0 && j == 0) || j < old.length; j++)
      {
        com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink link = new com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink();
        link.setBacnetLink(copyLink(old[j].getBacnetLink()));
        link.setSrcObjRef(copyObjReference(old[j].getSrcObjRef()));
        link.setTrgObjRef(copyObjReference(old[j].getTrgObjRef()));
        link.setDeviceID(old[j].getDeviceID());   
        oldList.remove(old[j].getName());
        newList.add(IBacnetBindable.OBSOLETE_LINK+'?', link);        
      }      
      BComponent parent = (BComponent) oldList.getParent();
      parent.remove(IBacnetBindable.OBSOLETE_LINK_LIST);
      parent.add(IBacnetBindable.OBSOLETE_LINK_LIST, newList, 65540);      
    }
  }

  /**
   * Converts the old objReferences to new objReferences
   */
  private final void convertObjReferences(BBacnetNetwork bacnetNet)
  {
	int flag = BObsoleteLink.obsoleteFlag;  
    
    BITable objRefs = (BITable) BOrd.make(strings[12]).get(bacnetNet); 
    BITable objReferences = objRefs.toTable();
    
    for (int i = 0; (flag != 0 && i == 0) || i < objReferences.size(); i++)
    {
      BBacnetObjReference oldRef = (BBacnetObjReference) objReferences.get(i);
      com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference newRef = copyObjReference(oldRef);    
      
      BComponent parent = (BComponent) oldRef.getParent();
      
      String slotName = ((BString) newRef.get(strings[7])).getString();
      int slotFlags = parent.getFlags(parent.getSlot(slotName));
      parent.remove(slotName);
      parent.add(slotName, newRef, slotFlags);
    }    
  }  
  
  /**
   * Method for copying the old objRef data to the new
   * objRef data
   */
  private final com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference copyObjReference(BBacnetObjReference oldRef)
  {    
    com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference newRef = new com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference();
    newRef.add(strings[6], oldRef.get(strings[6]), 1);
    newRef.add(strings[8], oldRef.get(strings[8]), 1);
    newRef.add(strings[11], oldRef.get(strings[11]), 1);
    newRef.add(strings[4], oldRef.get(strings[4]), 1);
    newRef.add(strings[7], oldRef.get(strings[7]), 1);
    
    if (oldRef.get(strings[5]) != null)
    {
      newRef.add(strings[5], oldRef.get(strings[5]), 1);
    }
    
    if (oldRef.get(strings[10]) != null)
    {
      newRef.add(strings[10], oldRef.get(strings[10]), 1);
    }
    
    
    if (oldRef.get(strings[3]) != null)
    {
      newRef.add(strings[3], oldRef.get(strings[3]), 1);
    }
    
    if (oldRef.get(strings[9]) != null)
    {
      newRef.add(strings[9], oldRef.get(strings[9]), 1);
    }
    
    return newRef;
  }
  
  /**
   * Converts the old links to the new link
   */
  private final void convertLinks(BBacnetNetwork bacnetNet)
  {
	int flag = BObsoleteLink.obsoleteFlag;
	  
    BITable transientLinks = (BITable) BOrd.make(strings[0]).get(bacnetNet ); 
    BITable links = transientLinks.toTable();
    for (int i = 0; (flag != 0 && i == 0) || i < links.size(); i++)
    {
      BBacnetLink link = (BBacnetLink) links.get(i);
      com.honeywell.bacnet.datasharing.datatypes.BBacnetLink newLink = copyLink(link);
      BComponent parent = (BComponent) link.getParent();
      String linkName = link.getName();
      parent.remove(linkName);
      parent.add(linkName, newLink);
      newLink.activate();      
    }    
  }
  
  /**
   * Method for copying the old link data to the new
   * link data
   */
  private final com.honeywell.bacnet.datasharing.datatypes.BBacnetLink copyLink(BBacnetLink oldLink)
  {
    com.honeywell.bacnet.datasharing.datatypes.BBacnetLink newLink = new com.honeywell.bacnet.datasharing.datatypes.BBacnetLink();
    newLink.setSourceOrd(oldLink.getSourceOrd());
    newLink.setSourceSlotName(oldLink.getSourceSlotName());
    newLink.setTargetSlotName(oldLink.getTargetSlotName());
    newLink.setEnabled(oldLink.getEnabled());
    newLink.setLinkStatus(oldLink.getLinkStatus());
    newLink.setBindType(oldLink.getBindType());
        
    return newLink;
  }

  /**
   * First step of decoding a stored string: single-character strings get
   * their character masked.
   */
  private static char[] prepare(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length == 0) return chars;
    int length;
    do
    {
      length = chars.length;
      if (length >= 2)
      {
        return chars;
      }
    }
    while (length == 0);
    chars[0] ^= 0xa;
    return chars;
  }

  /**
   * Second step of decoding a stored string: every character is masked
   * with a repeating five-value key.
   */
  private static String decrypt(char[] chars)
  {
    int i = 0;
    while (i < chars.length)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 84;
          break;
        case 1:
          key = 41;
          break;
        case 2:
          key = 46;
          break;
        case 3:
          key = 98;
          break;
        default:
          key = 10;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
      i++;
    }
    return new String(chars).intern();
  }
 
}
