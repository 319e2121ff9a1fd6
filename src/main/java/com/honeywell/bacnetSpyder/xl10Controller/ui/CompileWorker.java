/*
 * Runs the compilation of one device as the background job of a progress dialog. The constructor
 * keeps the device and the owner widget, and doRun passes both, with the worker itself, to
 * CompileUIUtility.compileWorker.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ui.CompileUIUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

class CompileWorker extends BSpyderProgressDialog.Worker {

	private BWidget widget;
    BComponent component;
    final BBacnetSpyderMenu menu;

	/**
	 * Worker which compiles the device
	 * 
	 * @param newInstance the owning menu
	 * @param xl10 the device to compile
	 * @param owner the owner widget
	 */
	public CompileWorker(BBacnetSpyderMenu newInstance, ISpyderDevice xl10, BWidget owner) {
		super();
		menu = newInstance;
		reset();
		// The device must also be a BComponent, or this cast throws ClassCastException. reset runs
		// first, so these assignments are the values kept.
		this.component = (BComponent) xl10;
		this.widget = owner;
	}

	private final void reset() {
		this.component = null;
		this.widget = null;
	}


	public void doCancel() throws Exception { }

	@Override
	public void doRun() throws Exception {

		// A device that is not a BBacnetSpyder fails this cast when the job runs, not at
		// construction.
		BBacnetSpyder xl10 = (BBacnetSpyder) this.component;
		CompileUIUtility.compileWorker(this, xl10, this.widget);
		
	}
}
