/*
 * Wraps one SyncUserDataResult, stored in field result and reached through getSyncUserDataResult;
 * it is null until set.
 */
package com.torbeto.pricing.classes;

public class SyncUserData {
    private SyncUserDataResult result;

    public SyncUserDataResult getSyncUserDataResult() {
        return result;
    }

    public void setSyncUserDataResult(SyncUserDataResult result) {
        this.result = result;
    }

}
