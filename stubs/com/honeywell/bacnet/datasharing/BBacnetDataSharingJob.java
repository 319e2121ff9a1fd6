// Stand-in for the sibling module: BBacnetDataSharingJob.
package com.honeywell.bacnet.datasharing;

import javax.baja.job.BSimpleJob;

public class BBacnetDataSharingJob extends BSimpleJob {
}
