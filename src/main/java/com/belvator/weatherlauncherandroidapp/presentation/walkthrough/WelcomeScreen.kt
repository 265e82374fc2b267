/*
 * Provides the walkthrough's opening page in three overloads, plus its consent text. The overload
 * taking a modifier and onNavigate is a static layout: a header image, three feature lines and a
 * Get Started button wired to onNavigate. The nav overload is the animated page used by
 * WalkthroughScreen's Welcome route: a looping Lottie animation, a title, a description and a
 * Continue button that calls nav. The NavHostController overload wraps the nav overload so that
 * Continue navigates to the LocationPermission route. ClickableTermsText opens the privacy or
 * terms page when its underlined word is tapped, without tracking any event.
 */
package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.weatherlauncherandroidapp.ui.theme.blue80

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belvator.weatherlauncherandroidapp.R
import androidx.navigation.NavHostController

/**
 * Dark-mode preview of the static layout, with a full-screen modifier and a no-op callback.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun WelcomeScreenPreview() {
    WelcomeScreen(
        onNavigate = { },
        modifier = Modifier
            .fillMaxSize()
    )
}

/**
 * The modifier is applied only to the outer column, so the caller controls its size. The children
 * size themselves as fractions of what that column gives them.
 */
@Composable
fun WelcomeScreen(
    modifier: Modifier,
    onNavigate: () -> Unit,
    ) {
Column(
    modifier = modifier
){
    // As the first child, the image gets 40% of the column's full height. The later fillMaxHeight
    // spacer is measured against what remains after the image and the feature list.
    Image(
        painter = headerPainter(),
        contentDescription = "welcome",
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .padding(top = 0.dp)
        .fillMaxWidth()
        .fillMaxHeight(0.4f)
    )
    Column (modifier = Modifier
        .fillMaxWidth(0.9f),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally ) {
        // All three lines use the same featuresPainter icon and differ only in their description.
        Info(iconPainter = featuresPainter,
            description = "Set Cloudy as your default launcher?")
        Info(iconPainter = featuresPainter,
            description = "Enable weather effects with access to your approximate location")
        Info(iconPainter = featuresPainter,
            description = "Explore Cloudy's variety of themes and features at your own pace")
    }
    // Example: in an 800dp column the header takes 320dp. If the feature list then takes 200dp,
    // this spacer takes 45% of the remaining 280dp, which is 126dp, and the rest goes to the
    // button column.
    Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.45f))
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(0.9f),
        Arrangement.SpaceEvenly) {
        // The label sits at the start and the arrow is pinned to the end of a full-width Box, the
        // same arrangement used by the other static walkthrough layouts.
        PlatformRoundButton(content = { Box (Modifier.fillMaxWidth()) {
            Text(
                text = "Get Started",
                Modifier.padding(8.dp),
                color = blue80,
                fontSize = 22.sp,
                textAlign = TextAlign.Justify)
            Image(
                Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "button",
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(blue80)
            )
            }
        },
            height = 72.dp,
            onClick = onNavigate
        )
    }
   }
}

/**
 * This is the first walkthrough page. Tapping Continue hands control to the caller through
 * nav.
 */
@Composable
fun WelcomeScreen(
    nav: () -> Unit
) {
    // Paints its own blue80 background instead of relying on the host surface.
    Box(
        Modifier
            .fillMaxSize()
            .background(blue80)
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // The box fixes the animation area at 300dp wide, 36dp below the top.
            Box(Modifier.padding(top = 36.dp).width(300.dp)) {
                val animation by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.wt_welcome_anim)
                )
                // fillMaxWidth comes before width(250.dp) in the chain, so the animation takes the
                // box's full 300dp and the later width cannot shrink it. Int.MAX_VALUE iterations
                // is the same count as LottieConstants.IterateForever, so the animation loops
                // without end.
                LottieAnimation(
                    animation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .width(250.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillWidth,
                    iterations = Int.MAX_VALUE
                )
            }
            Column(Modifier.padding(start = 36.dp, end = 36.dp, bottom = 36.dp), verticalArrangement = Arrangement.Top) {
                Text(
                    "Welcome to",
                    fontSize = 25.sp,
                )
                Text(
                    "Weather Mode!",
                    style = MaterialTheme.typography.headlineLarge,
                )


                // The 100dp width makes the description wrap into a narrow column under the title.
                Text(
                    stringResource(R.string.wt_welcome_description),
                    fontSize = 16.sp,
                    modifier = Modifier.width(100.dp),
                    )


                // The button only calls nav. Unlike the Default step, it tracks no event and runs
                // no launcher check.
                Button(
                    onClick = { nav() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 20.dp),
                    shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White)
                ) {
                    Text(
                        "Continue",
                        fontWeight = FontWeight.Normal,
                        color = blue80
                    )
                }

                // Sits in the padded column, so it shares the 36dp margins of the button above it.
                ClickableTermsText()
            }
        }
    }
}

/** The weather graph's form: Continue leads to its location permission step. */
@Composable
fun WelcomeScreen(navController: NavHostController) = WelcomeScreen(nav = { navController.navigate("LocationPermission") })

/**
 * Uses the same annotated string and offset lookup as ClickableAnnotatedText: "Privacy" spans
 * offsets 29 to 35 and "Terms" spans 41 to 45. Here a tap opens the page directly with no event.
 * Because this when has no else branch, an unknown annotation item does nothing.
 */
@Composable
fun ClickableTermsText() {
    val uriHandler = LocalUriHandler.current
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White, fontSize = 14.sp)) {
            append("By continuing you accept our ")
            pushStringAnnotation(tag = "URL", annotation = "Privacy")
            withStyle(style = SpanStyle(color = Color.White, textDecoration = TextDecoration.Underline)) {
                append("Privacy")
            }
            // pop() closes the string annotation opened just before; the underline span was
            // already closed by withStyle.
            pop()
            append(" and ")
            pushStringAnnotation(tag = "URL", annotation = "Terms")
            withStyle(style = SpanStyle(color = Color.White, textDecoration = TextDecoration.Underline)) {
                append("Terms")
            }
            pop()
        }
    }

    ClickableText(
        text = text,
        onClick = { offset ->
            text.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    when (annotation.item) {
                        "Privacy" -> {
                            // Navigate to privacy policy
                            uriHandler.openUri("https://www.skyline-home.example/privacy-policy")
                        }
                        "Terms" -> {
                            // Navigate to terms of use
                            uriHandler.openUri("https://www.skyline-home.example/terms-of-service")
                        }
                    }
                }
        }
    )
}
