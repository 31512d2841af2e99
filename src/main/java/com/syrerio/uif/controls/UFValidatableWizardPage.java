package com.syrerio.uif.controls;

/**
 * A wizard page that can keep the wizard from leaving it: next and finish stay on the page while
 * isPageValid answers false.
 */
public interface UFValidatableWizardPage {

	boolean isPageValid();
}
