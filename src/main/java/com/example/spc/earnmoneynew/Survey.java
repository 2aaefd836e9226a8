package com.example.spc.earnmoneynew;

/**
 * The survey screen that MainActivity starts; its logic is ThirdActivity's.
 */
public class Survey extends ThirdActivity {
}
