package com.video.lizhi.future.main.acitivity;

import android.content.DialogInterface;

/**
 * Dismiss hook for the party dialog created in DisparkResponseCallback; closing it resumes the
 * startup chain by calling chekLater on the activity.
 */
class LaterDismissListener implements DialogInterface.OnDismissListener {
    final DisparkResponseCallback owner;

    LaterDismissListener(DisparkResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        this.owner.activity.chekLater();
    }
}
