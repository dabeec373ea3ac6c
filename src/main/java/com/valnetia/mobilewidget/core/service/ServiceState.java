/*
 * Abstract base with no members; Finished and Idle extend it.
 */
package com.valnetia.mobilewidget.core.service;

public abstract class ServiceState {
}
