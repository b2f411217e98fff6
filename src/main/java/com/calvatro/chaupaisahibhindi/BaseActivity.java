package com.calvatro.chaupaisahibhindi;

/**
 * Base of the app's content screens, on the appcompat activity.
 */
public class BaseActivity extends androidx.appcompat.app.e_2 {
}
