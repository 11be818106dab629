package com.velrifen.icasa.mvvmcomponent.beans;

import java.io.Serializable;

/**
 * Common base of the device beans.
 */
public class BaseBean implements Serializable {
}
