/*
 * Builds the right-click menu that Workbench shows for a BBacnetSpyder device. It starts from the
 * base component menu, then adds, removes, reorders, enables and wraps items. Which of these
 * happen depends on where the component lives (palette, proxy space or library root), whether it
 * is loaded, its effective mode, its online state, the shell profile and engineering mode. Every
 * menu key and label is read from encodedStrings, which is built by passing literals through
 * xorChars and then xorString. The static useAlternateMenu flag changes several branches for every
 * menu built afterwards.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.library.BSpyderPaletteRoot;
import com.honeywell.honeywellXL10NextGen.library.BWbXL10Profile;
import com.honeywell.honeywellXL10NextGen.logicContainers.ui.BApplicationLogicMenuCommands;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.DeviceUIUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.EngineeringMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.LearnLogic;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.NormalMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.SetToAutoMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.SyncFromDBDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.SyncFromFieldDevice;
import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.gx.BImage;
import javax.baja.log.Log;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;

/**
 * BBacnetSpyderMenu
 * This class implements the menu items for a BBacnetSpyder device.
 */
public class BBacnetSpyderMenu extends BComponentMenuAgent
{
	/**
	 * INSTANCE is created first during class initialisation, before lx, TYPE and encodedStrings
	 * are assigned, so the constructor touches none of them and only sets the log.
	 */
	public static final BBacnetSpyderMenu INSTANCE = new BBacnetSpyderMenu();
	private Log log;
	/**
	 * Public and non-final; it is assigned once in the static block from a literal run through
	 * both decoding steps.
	 */
	public static	String	SENSOR_XML_PATH;
	public static final Lexicon lx;
	static
	{
		// Shares the device class's lexicon, so the lx.getText lookups below read the same
		// resource as BBacnetSpyder.
		lx = BBacnetSpyder.lx;
		SENSOR_XML_PATH = xorString(xorChars(""));
	}
	public BBacnetSpyderMenu()
    {
		initLog();
    }
	public static final Type TYPE = Sys.loadType(BBacnetSpyderMenu.class);
	public Type getType() { return TYPE; }
	 /**
	  * Resolves a class by name, and a missing class surfaces as NoClassDefFoundError carrying the
	  * original message. With isClassType false it returns the component type instead, which
	  * Class.getComponentType gives as null when the class is not an array.
	  */
	 static Class loadClass(String className, boolean isClassType)
    {
    	Class clazz = null;
		try
		{
			clazz = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
    	if(!isClassType)
    		clazz = clazz.getComponentType();
		return clazz;
    }

	private final void initLog()
    {
		log = BUtilityClass.LOG;
    }
	
	/**
	 * Static and mutable, so a change affects every menu built afterwards; doMakeMenu copies it
	 * once into a local so that one build sees a single value.
	 */
	public static boolean useAlternateMenu = false;

	/**
	 * Requires target to be a BComponent that also implements BILibItem, ISpyderDevice and
	 * ISpyderDownload, and on the unloaded path a BBacnetSpyder, since it is cast to each without
	 * a check. Steps that touch the same item run in order and the last one wins: online state
	 * sets enablement, DeviceUIUtil may change it, and a non-zero effective mode then disables
	 * seven items.
	 */
	public BMenu doMakeMenu(BWidget parent, BObject target, final Context cx)
	{
		boolean alternateMenu = useAlternateMenu;
		BUtilityClass.showLicenseDetails((BComponent)target);
		BMenu menu = super.doMakeMenu(parent, target, cx);
		// The palette test compares the root component's string form with the palette root type's
		// display name; on a match only two submenus are stripped and nothing is added.
		String spaceName = ((BComponent) target).getComponentSpace().getRootComponent().toString();
		//remove the sub menus when shown in the palette
		if (spaceName.equals(BSpyderPaletteRoot.TYPE.getDisplayName(null)))
		{
			menu.removeSubMenu(encodedStrings[0]);
			menu.removeSubMenu(encodedStrings[25]);
			return menu;
		}
		if (((BComponent) target).getComponentSpace() != null) 
		{
			final BMenu subMenu = menu.getSubMenu(encodedStrings[0]);
			if (!((BILibItem) target).isLoaded()) 
			{
				BComponent comp = (BComponent) target;
				Property prop = comp.getProperty(encodedStrings[30]);
				if (prop != null) 
				{
					// Bit 2 of the property's flags must be set and the space must not be a proxy
					// space before the toggle command is offered; otherwise no toggle item
					// appears.
					int flags = comp.getFlags(prop);
					if ((flags & 2) != 0) 
					{
						BComponentSpace cs = comp.getComponentSpace();
						if (cs != null && !cs.isProxyComponentSpace()) 
						{
							final PropertyToggleCommand command = new PropertyToggleCommand( this, parent, target, prop);
							menu.add(encodedStrings[20], command);
						}
					}
				}

				// Looked up after the add, so the toggle item moves to the top when it was added;
				// when it is absent nothing is reordered.
				final Property spidLpm = menu.getProperty(encodedStrings[20]);
				if (spidLpm != null) 
				{
					menu.reorderToTop(spidLpm);
				}

				// A second palette test through BUtilityClass. Here only submenu key 0 is removed,
				// and none of the device commands below are added.
				if (BUtilityClass.isPaletteComponentSpace((BComponent) target)) 
				{
					menu.removeSubMenu(encodedStrings[0]);
					return menu;
				}

				// reuse the subscriber registered for the device, if any
				ObjectSubscriber subscriber = (ObjectSubscriber) SpyderRegistry.getSubscriber((ISpyderDevice) target);
				if (subscriber == null) 
				{
					subscriber = new ObjectSubscriber();
				}
				
				menu.add(encodedStrings[6], new BSeparator());
				menu.add(encodedStrings[34], new EngineeringMode(parent, (ISpyderDevice) target, encodedStrings[22],
								subscriber));
				menu.add(encodedStrings[27], new NormalMode(parent, (ISpyderDevice) target, encodedStrings[28],
								subscriber,BBacnetControllerSummaryView.TYPE.getTypeSpec().toString()));
				menu.add(encodedStrings[9], new BSeparator());
				menu.add(lx.getText(encodedStrings[21]), new DeviceActionCommand( this, parent, target));
				menu.add(encodedStrings[12], new LearnLogic( parent, (ISpyderDevice) target, BImage.make(encodedStrings[18])));
				menu.add(encodedStrings[3], new ReloadCommand( this, parent, target));
				menu.add(encodedStrings[19], new SyncFromFieldDevice( parent, (ISpyderDevice) target));
				menu.add(encodedStrings[26], new SyncFromDBDevice( parent, (ISpyderDevice) target));
				menu.add(encodedStrings[36], new SetToAutoMode(parent,(ISpyderDevice) target,lx.getText(encodedStrings[35])));
				menu.add(encodedStrings[37], new InternalDeviceActionCommandD( this, parent, target));
				menu.add(encodedStrings[14],new DeviceStatusCommand(this,parent,target));
				menu.add(encodedStrings[24],new DeviceDiagnosticsCommand(this,parent,target));
			   
				// Effective mode ordinal 0 is the only case that offers saving the logic to the
				// library; the same test in the non-zero branch below disables items instead.
				if(((BBacnetSpyder)target).getEffectiveMode().getOrdinal() ==  0)
				{
					BApplicationLogicMenuCommands packLogicCommands = new BApplicationLogicMenuCommands(parent);
					BApplicationLogicMenuCommands.SaveToLibCommand saveToLibBtn = packLogicCommands.new SaveToLibCommand(
							parent, target);
					menu.add(encodedStrings[29], saveToLibBtn);
				}	
			   
				// Firmware update is offered only under the XL10 Workbench profile. Its label
				// comes from key 8 when firmware checking is on and from key 7 otherwise; with
				// alternateMenu set, key 7 is used either way.
				if(BWbShell.getWbShell(parent).getProfile() instanceof BWbXL10Profile)
				{
					menu.add(encodedStrings[2], new FirmwareUpdateCommand( this, parent, target));
					boolean checkFirmware = ((ISpyderDownload)target).getFirmwareCheckEnabled();
					if(checkFirmware)
					{
						((BMenuItem)menu.get(encodedStrings[2])).setText(encodedStrings[8]);
						if (alternateMenu) ((BMenuItem)menu.get(encodedStrings[2])).setText(encodedStrings[7]);
					}
					else {
						((BMenuItem)menu.get(encodedStrings[2])).setText(encodedStrings[7]);
					}
				}
		
			   // Six commands that need the live device follow its online flag.
			   boolean enable = ((BBacnetSpyder)target).isDeviceOnline();
				((BMenuItem)menu.get(encodedStrings[37])).setEnabled(enable);
				((BMenuItem)menu.get(encodedStrings[14])).setEnabled(enable);
				((BMenuItem)menu.get(encodedStrings[24])).setEnabled(enable);
				((BMenuItem)menu.get(encodedStrings[12])).setEnabled(enable);
				((BMenuItem)menu.get(encodedStrings[19])).setEnabled(enable);
				((BMenuItem)menu.get(encodedStrings[36])).setEnabled(enable);

				DeviceUIUtil.enableDisableDeviceMenus((BComponent) target, menu, subscriber);

				// Runs after the online and DeviceUIUtil steps, so in any non-zero mode these
				// seven items end disabled even for an online device.
				if (((BBacnetSpyder)target).getEffectiveMode().getOrdinal() != 0) 
				{
					((BMenuItem)menu.get(lx.getText(encodedStrings[21]))).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[12])).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[3])).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[19])).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[26])).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[37])).setEnabled(false);
					((BMenuItem)menu.get(encodedStrings[14])).setEnabled(false);
				}

				menu.reorderToTop(menu.getProperty(encodedStrings[0]));
				menu.reorderToTop(menu.getProperty(encodedStrings[25]));
				if(alternateMenu)
				menu.add(encodedStrings[3], new ReloadCommand(this,parent,target));
			}
			else
			{
				// A loaded library item gets only the reload command; none of the device commands
				// above are added.
				menu.add(encodedStrings[3], new ReloadCommand(this,parent,target));
			}
			// Outside engineering mode, submenu items matching keys 23, 32 or 4 are removed, and
			// key 11 is removed only for an item that is not loaded; the text comparisons ignore
			// case.
			if (!SpyderRegistry.isDeviceInEnggMode((ISpyderDevice) target)) 
			{
				BMenuItem[] items = subMenu.getMenuItems();
				// with useAlternateMenu set, the first item is visited without a bounds check
				for (int m = 0; (alternateMenu && m == 0) || m < items.length; m++)
				{
					if ((items[m].getText().equalsIgnoreCase(encodedStrings[11]) && !((BILibItem) target).isLoaded())
						|| items[m].getText().equalsIgnoreCase(encodedStrings[23])
						|| items[m].getText().equalsIgnoreCase(encodedStrings[32])
						|| items[m].getText().equalsIgnoreCase(encodedStrings[4]))
					{
						subMenu.remove(items[m]);
					}
				}
			}
			// The item array is read again because the loop above may have removed entries from
			// the submenu.
			BMenuItem[] items = subMenu.getMenuItems();

			// Each matching item keeps its original command inside a wrapper. Without
			// alternateMenu the continue stops after the first match; with it, the later label
			// checks also run, against the label of the wrapper just set.
			for (int m = 0; (alternateMenu && m == 0) || m < items.length; m++) 
			{
				if (items[m].getCommand().getLabel().equalsIgnoreCase(lx.getText(encodedStrings[17]))) 
				{
					Command command = items[m].getCommand();
					items[m].setCommand(new LabelCommandWrapper(this, parent, target, command));
					if(!alternateMenu)
						continue;
				}
				if (items[m].getCommand().getLabel().equalsIgnoreCase(encodedStrings[11])) 
				{
					Command command = items[m].getCommand();
					items[m].setCommand(new LabelCommandWrapperL (this, parent, target, command));
					if(!alternateMenu)
						continue;
				}
				if (items[m].getCommand().getLabel().equalsIgnoreCase(encodedStrings[23])) 
				{
					Command command = items[m].getCommand();
					items[m].setCommand(new LabelCommandWrapperM(this, parent, target, command));
					if(!alternateMenu)
						continue;
				}
				if (items[m].getCommand().getLabel().equalsIgnoreCase(encodedStrings[32])) 
				{
					Command command = items[m].getCommand();
					items[m].setCommand(new LabelCommandWrapperK(this, parent, target, command));
				}
			}
			// Key 16 on the main menu, when present, has its command wrapped rather than replaced.
			if (menu.get(encodedStrings[16]) != null)
			{
				BMenuItem item = (BMenuItem) menu.get(encodedStrings[16]);
				item.setCommand(new MenuItemCommandWrapper(this, parent, target, item.getCommand()));
			}
		}
		if (target instanceof BBacnetSpyder){
			// Only the root of a loaded library tree loses these eight items; each is removed only
			// if present, so a missing one is skipped.
			if (((BILibItem) target).isLoaded()
				&& target == BUtilityClass.getRootLibItem((BILibItem) target)) 
			{
				// remove these menu items from the root library item
				if (menu.get(encodedStrings[13]) != null)
					menu.remove(encodedStrings[13]);
				if (menu.get(encodedStrings[1]) != null)
					menu.remove(encodedStrings[1]);
				if (menu.get(encodedStrings[31]) != null)
					menu.remove(encodedStrings[31]);
				if (menu.get(encodedStrings[15]) != null)
					menu.remove(encodedStrings[15]);
				if (menu.get(encodedStrings[5]) != null)
					menu.remove(encodedStrings[5]);
				if (menu.get(encodedStrings[10]) != null)
					menu.remove(encodedStrings[10]);
				if (menu.get(encodedStrings[16]) != null)
					menu.remove(encodedStrings[16]);
				if (menu.get(encodedStrings[33]) != null)
					menu.remove(encodedStrings[33]);
			}
		}
		return menu;
	}

	/**
	 * Static accessor for the instance log, which the constructor sets to BUtilityClass.LOG.
	 */
	static Log getLog(BBacnetSpyderMenu menu)
	{
		return menu.log;
	}
	
	/**
	 * Built when class initialisation reaches this field. Each entry is decoded by xorChars and
	 * then xorString, and the indexes into this array are the menu keys used in doMakeMenu.
	 */
	private static final String[] encodedStrings =
	{
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), 
		xorString(xorChars(""))
	};

	// First decoding step: a single-character string has its character masked.
	private static char[] xorChars(final String s)
	{
		// toCharArray returns a fresh array, so masking it leaves the literal untouched.
		final char[] chars = s.toCharArray();

		// Only a one-character string is masked here; other lengths pass through unchanged. For
		// one character the net mask after both steps is 0x39 XOR 83, that is 57 XOR 83 = 106.
		if (chars.length == 1)
		{
			chars[0] ^= (char)0x39;
		}

		return chars;
	}

	// Second decoding step: every character is masked with a five-value key.
	private static String xorString(final char[] chars)
	{
		// The key is chosen by position modulo 5: position 0 uses 83, 1 uses 52, 2 uses 86, 3 uses
		// 94 and 4 uses 57. For example, position 7 gives 7 % 5 = 2 and so 86. XOR is its own
		// inverse, so applying the same mask twice restores the input.
		for(int len = chars.length, i = 0; i < len; i++) 
		{ 
			switch(i%5) 
			{
				case 0:		
					chars[i] ^= (char)83;
					break;
				case 1:
					chars[i] ^= (char)52;
					break;
				case 2:
					chars[i] ^= (char)86;
					break;
				case 3: 
					chars[i] ^= (char)94; 
					break;
				default: 
					chars[i] ^= (char)57;
					break;
			}
		}

		// Interning makes equal results share one String instance.
		return (new String(chars)).intern();
	}

}
