// Stand-in for the ad SDK's AdView: the project only names the type, and no ad service is rebuilt.
package com.google.ads;

/**
 * Unlike the ad SDK's AdView, which is an Android view, this class has no supertype or members.
 */
public class AdView {
}
