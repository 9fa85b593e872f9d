/*
 * Application base class that gets multidex support from MultiDexApplication and adds nothing.
 */
package com.soltara.a4kwallpapers.activity;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication
{
}
